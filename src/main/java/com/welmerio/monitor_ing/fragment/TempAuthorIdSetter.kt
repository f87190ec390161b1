/*
 * Stores each received id in a shared Ref, and each later call overwrites the earlier id.
 */
package com.welmerio.monitor_ing.fragment

import kotlin.jvm.internal.Ref

class TempAuthorIdSetter(
    private val tempAuthorId: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(id: String) {
        tempAuthorId.element = id
    }
}
