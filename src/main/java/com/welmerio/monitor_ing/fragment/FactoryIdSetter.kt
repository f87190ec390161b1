/*
 * Callback storing each received factory id in the caller's ObjectRef, replacing the previous
 * value.
 */
package com.welmerio.monitor_ing.fragment

import kotlin.jvm.internal.Ref

internal class FactoryIdSetter(
    private val tempFactoryId: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(factoryId: String) {
        tempFactoryId.element = factoryId
    }
}
