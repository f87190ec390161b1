/*
 * Shows cart lines and lets the user change a quantity with minus/plus buttons or by typing, or
 * delete a line. Edits change the shared CartItem objects and the items list directly, then call
 * onQtyChanged so the owner can recompute totals. Quantity is kept at 1 or more and, when the
 * product has a stock value, at no more than that stock truncated to an Int. A typed quantity is
 * committed only when the field loses focus; pressing Done clears focus to start that step.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemCartBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.utils.toRupiah

class CartAdapter(
    private val items: MutableList<CartItem>,
    private val onQtyChanged: () -> Unit
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    inner class CartViewHolder(val binding: ItemCartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cartItem: CartItem) {
            val context = binding.root.context
            // Null stock means there is no upper limit; a stock of 5.9 caps the quantity at 5.
            val maxStock = cartItem.product.stock?.toInt()

            binding.tvCartProductName.text = cartItem.product.name

            // Total harga item per baris
            binding.tvCartProductPrice.text = (cartItem.price * cartItem.qty).toRupiah()

            // Reset listener SEBELUM set text, supaya tidak kena callback
            // dari bind sebelumnya pada ViewHolder yang didaur ulang (recycled)
            binding.etCartQty.onFocusChangeListener = null
            binding.etCartQty.setOnEditorActionListener(null)
            binding.etCartQty.setText(cartItem.qty.toString())

            // Tombol kurang
            binding.btnCartMinus.setOnClickListener {
                // Minus stops at 1; removing a line goes through btnDelete instead.
                if (cartItem.qty > 1) {
                    cartItem.qty--
                    binding.etCartQty.setText(cartItem.qty.toString())
                    binding.tvCartProductPrice.text = (cartItem.price * cartItem.qty).toRupiah()
                    onQtyChanged()
                }
            }

            // Tombol tambah
            binding.btnCartPlus.setOnClickListener {
                // For example, with stock 5 and qty 5 the else branch runs, showing a toast
                // without calling onQtyChanged.
                if (maxStock == null || cartItem.qty < maxStock) {
                    cartItem.qty++
                    binding.etCartQty.setText(cartItem.qty.toString())
                    binding.tvCartProductPrice.text = (cartItem.price * cartItem.qty).toRupiah()
                    onQtyChanged()
                } else {
                    Toast.makeText(context, "Maksimal stok: $maxStock", Toast.LENGTH_SHORT).show()
                }
            }

            // Tombol hapus
            binding.btnDelete.setOnClickListener {
                // The position is read at click time because earlier deletions shift the rows
                // after they were bound.
                val pos = adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    items.removeAt(pos)
                    notifyItemRemoved(pos)
                    // Rebinds the rows that moved up after the removal, so their click handlers
                    // use the new data.
                    notifyItemRangeChanged(pos, items.size)
                    onQtyChanged()
                }
            }

            // Keyboard tekan "Enter/Done" di kolom qty
            binding.etCartQty.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Clearing focus fires the focus listener below, which commits the typed
                    // quantity.
                    binding.etCartQty.clearFocus()
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    // Returning true consumes Done; other actions fall through to their default
                    // handling.
                    true
                } else false
            }

            // Listener fokus hilang (klik kolom lain atau tutup keyboard)
            binding.etCartQty.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    val inputStr = binding.etCartQty.text.toString()
                    // Empty or non-numeric input becomes 1. With stock 10, typing 0 gives 1,
                    // typing 25 gives 10 with a toast, and typing abc gives 1.
                    var requestedQty = inputStr.toIntOrNull() ?: 1

                    if (requestedQty < 1) requestedQty = 1
                    if (maxStock != null && requestedQty > maxStock) {
                        requestedQty = maxStock
                        Toast.makeText(context, "Stok tidak cukup! Maksimal: $maxStock", Toast.LENGTH_SHORT).show()
                    }

                    cartItem.qty = requestedQty
                    // Writes the clamped value back so the field matches cartItem.qty.
                    binding.etCartQty.setText(requestedQty.toString())
                    binding.tvCartProductPrice.text = (cartItem.price * cartItem.qty).toRupiah()
                    // Called on every loss of focus, even when the quantity did not change.
                    onQtyChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
