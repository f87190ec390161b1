/*
 * Callback storing each received brand id in the caller's ObjectRef, overwriting any earlier
 * value.
 */
package com.welmerio.monitor_ing.fragment

import kotlin.jvm.internal.Ref

internal class BrandIdSetter(
    private val tempBrandId: Ref.ObjectRef<String>
) : (String) -> Unit {
    override fun invoke(brandId: String) {
        tempBrandId.element = brandId
    }
}
