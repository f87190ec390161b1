/*
 * Mirrors the pricing fields into AddProductActivity: each EditText gets a watcher through
 * onNumber that parses the text and stores it in the matching host field. In edit mode the shared
 * ViewModel's product is written into the fields once, formatted by plain, and the watchers carry
 * those values into the host. Optional tier and wholesale rows are shown either by the add buttons
 * through showNextRow or, when editing, by a stored value that belongs to them.
 */
package com.welmerio.monitor_ing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welmerio.monitor_ing.activity.AddProductActivity
import com.welmerio.monitor_ing.databinding.FragmentTabPricingBinding
import com.welmerio.monitor_ing.viewmodel.AddProductViewModel

/**
 * Tab "Harga": cost price, seven price tiers and three wholesale tiers. Every edit is written
 * straight into the host's price fields; text that does not parse counts as 0.
 */
class TabPricingFragment : Fragment() {
    private var _binding: FragmentTabPricingBinding? = null
    private val binding get() = _binding!!
    internal val parentActivity: AddProductActivity by lazy { requireActivity() as AddProductActivity }
    private val viewModel: AddProductViewModel by activityViewModels()
    /**
     * Guards the one-time fill; saved under "pricing_filled" so a recreated fragment does not
     * overwrite edits with the fetched product.
     */
    private var filled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabPricingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState?.getBoolean("pricing_filled") == true) filled = true
        val p = parentActivity
        with(binding) {
            etCostPrice.onNumber { p.costPrice = it }
            etPrice1.onNumber { p.salesPrice1 = it }
            etPrice2.onNumber { p.salesPrice2 = it }
            etPrice3.onNumber { p.salesPrice3 = it }
            etPrice4.onNumber { p.salesPrice4 = it }
            etPrice5.onNumber { p.salesPrice5 = it }
            etPrice6.onNumber { p.salesPrice6 = it }
            etPrice7.onNumber { p.salesPrice7 = it }
            etGrosirQty1.onNumber { p.salesDiscQty1 = it }
            etGrosirPrice1.onNumber { p.salesDiscPrice1 = it }
            etGrosirQty2.onNumber { p.salesDiscQty2 = it }
            etGrosirPrice2.onNumber { p.salesDiscPrice2 = it }
            etGrosirQty3.onNumber { p.salesDiscQty3 = it }
            etGrosirPrice3.onNumber { p.salesDiscPrice3 = it }

            // Each tap shows the next hidden row; the button hides once all rows are shown.
            btnAddTier.setOnClickListener { showNextRow(btnAddTier, rowTier2, rowTier3, rowTier4) }
            btnAddGrosir.setOnClickListener { showNextRow(btnAddGrosir, rowGrosir1, rowGrosir2, rowGrosir3) }
        }

        // Edit mode: the fetched product fills the fields, and through the watchers the host too.
        viewModel.productData.observe(viewLifecycleOwner) { data ->
            data?.let { product ->
                with(binding) {
                    if (!filled) {
                        // plain turns 0 into an empty field, which the watcher reads back as 0.0,
                        // so an unset price stays 0 after the round trip.
                        etCostPrice.setText(product.costprice.plain())
                        etPrice1.setText(product.price1.plain())
                        etPrice2.setText(product.price2.plain())
                        etPrice3.setText(product.price3.plain())
                        etPrice4.setText(product.price4.plain())
                        etPrice5.setText(product.price5.plain())
                        etPrice6.setText(product.price6.plain())
                        etPrice7.setText(product.price7.plain())
                        etGrosirQty1.setText(product.salesdiscqty1.plain())
                        etGrosirPrice1.setText(product.salesdiscprice1.plain())
                        etGrosirQty2.setText(product.salesdiscqty2.plain())
                        etGrosirPrice2.setText(product.salesdiscprice2.plain())
                        etGrosirQty3.setText(product.salesdiscqty3.plain())
                        etGrosirPrice3.setText(product.salesdiscprice3.plain())
                        filled = true
                    }

                    // Rows holding a price are shown so no stored tier is hidden.
                    if (product.price3 > 0 || product.price4 > 0) rowTier2.visibility = View.VISIBLE
                    // rowTier3 is shown for price5 or price6, and rowTier4 for price7. This runs
                    // outside the filled guard, so a recreated view shows the same rows again.
                    if (product.price5 > 0 || product.price6 > 0) rowTier3.visibility = View.VISIBLE
                    if (product.price7 > 0) rowTier4.visibility = View.VISIBLE
                    // Wholesale rows follow only the quantity, so a wholesale price with quantity
                    // 0 leaves its row hidden.
                    if (product.salesdiscqty1 > 0) rowGrosir1.visibility = View.VISIBLE
                    if (product.salesdiscqty2 > 0) rowGrosir2.visibility = View.VISIBLE
                    if (product.salesdiscqty3 > 0) rowGrosir3.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Text that doesn't parse, such as an empty field or "1,5", stores 0.0; "12.5" stores 12.5.
     */
    private fun EditText.onNumber(set: (Double) -> Unit) =
        doAfterTextChanged { set(it.toString().toDoubleOrNull() ?: 0.0) }

    // 15000.0 shows as "15000", 0 as an empty field.
    private fun Double.plain(): String = when {
        this == 0.0 -> ""
        // 12.5 falls through to toString and shows as "12.5".
        this % 1.0 == 0.0 -> toLong().toString()
        else -> toString()
    }

    private fun showNextRow(button: View, vararg rows: View) {
        // INVISIBLE rows count as hidden too. Example: with rowTier2 shown, a tap shows rowTier3
        // and the button stays; the next tap shows rowTier4, all three are visible and the button
        // goes.
        rows.firstOrNull { it.visibility != View.VISIBLE }?.visibility = View.VISIBLE
        if (rows.all { it.visibility == View.VISIBLE }) button.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("pricing_filled", filled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
