/*
 * Forwards clicks in the default product configuration sheet to handleDefaultProductConfigClick,
 * passing along the fragment, the sheet, the binding and all the shared holders.
 */
package com.welmerio.monitor_ing.fragment

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.databinding.LayoutDefaultProductConfigBinding

import kotlin.jvm.internal.Ref

/**
 * The Ref.ObjectRef holders let the handler read, and possibly replace, the values current at
 * click time rather than those present at construction.
 */
class DefaultProductConfigClickListener(
    private val binding: LayoutDefaultProductConfigBinding,
    private val refPriceUpdates: Ref.ObjectRef<MutableList<Pair<String, Int>>>,
    private val refStockUpdates: Ref.ObjectRef<MutableList<Pair<String, Int>>>,
    private val refNoRegisterUpdates: Ref.ObjectRef<MutableList<String>>,
    private val refAllowOveritemUpdates: Ref.ObjectRef<MutableList<String>>,
    private val fragment: SettingKasirFragment,
    private val refProductPrices: Ref.ObjectRef<List<Pair<String, Int?>>>,
    private val refPaidNamesForAllowToSell: Ref.ObjectRef<List<String>>,
    private val refPaidSavedStates: Ref.ObjectRef<Map<String, Boolean>>,
    private val refTempFreeStates: Ref.ObjectRef<MutableMap<String, Boolean>>,
    private val sheet: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Binding comes last here, after the clicked view, unlike in the constructor.
        handleDefaultProductConfigClick(refPriceUpdates, refStockUpdates, refNoRegisterUpdates, refAllowOveritemUpdates, fragment, refProductPrices, refPaidNamesForAllowToSell, refPaidSavedStates, refTempFreeStates, sheet, v, binding)
    }
}
