/*
 * Keeps AddProductActivity's id, alias, name, description and picture in step with this tab's
 * fields. Text watchers copy each edit to the host, and the image picker and remove button set the
 * host's selectedImageUri. In edit mode the shared AddProductViewModel delivers the fetched
 * product. It is written into the fields once, guarded by filled, and the watchers pass it on to
 * the host. The host's state outlives this view, so a recreated view redraws the picture from it.
 */
package com.welmerio.monitor_ing.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welmerio.monitor_ing.activity.AddProductActivity
import com.welmerio.monitor_ing.databinding.FragmentTabBasicBinding
import com.welmerio.monitor_ing.viewmodel.AddProductViewModel

/**
 * Tab "Deskripsi": id, alias, name, description and picture. Every edit is written straight into
 * the host's input fields, which the save reads.
 */
class TabBasicInfoFragment : Fragment() {
    private var _binding: FragmentTabBasicBinding? = null
    private val binding get() = _binding!!
    internal val parentActivity: AddProductActivity by lazy { requireActivity() as AddProductActivity }
    private val viewModel: AddProductViewModel by activityViewModels()
    /**
     * Set once the product has been copied in, and kept across state saves so a re-delivered
     * product never overwrites what the user typed.
     */
    private var filled = false

    /**
     * Registered as a property so it exists before the fragment starts, as the result API
     * requires. The uri is null when the picker is cancelled, and the view check skips a result
     * that arrives after the view is gone.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null && _binding != null) {
                parentActivity.selectedImageUri = uri
                binding.ivProductImage.setImageURI(uri)
                showImage(true)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState?.getBoolean("basic_filled") == true) filled = true
        // doAfterTextChanged also fires on setText, which is how both the edit-mode fill and
        // clearFields reach the host.
        binding.etProductId.doAfterTextChanged { parentActivity.inputId = it.toString().trim() }
        binding.etAliasId.doAfterTextChanged { parentActivity.inputAliasId = it.toString().trim() }
        binding.etProductName.doAfterTextChanged { parentActivity.inputName = it.toString().trim() }
        binding.etDescription.doAfterTextChanged { parentActivity.inputDesc = it.toString().trim() }

        binding.cardUploadImage.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.btnRemoveImage.setOnClickListener {
            parentActivity.selectedImageUri = null
            binding.ivProductImage.setImageDrawable(null)
            showImage(false)
        }
        // A recreated view, for example after leaving the tab, shows again the picture the host
        // still holds.
        parentActivity.selectedImageUri?.let { binding.ivProductImage.setImageURI(it) }
        showImage(parentActivity.selectedImageUri != null)

        // Edit mode: the fetched product fills the fields, and through the watchers the host too.
        viewModel.productData.observe(viewLifecycleOwner) { data ->
            data?.let { product ->
                if (!filled) {
                    binding.etProductId.setText(product.sku)
                    binding.etProductName.setText(product.name)
                    binding.etDescription.setText(product.description ?: "")
                    filled = true
                }
                // Decoded on every delivery, not just the first. Bad Base64 throws before the
                // bitmap is set and is only logged, so the current picture stays.
                if (!product.image_blob.isNullOrEmpty()) {
                    try {
                        val bytes = Base64.decode(product.image_blob, Base64.DEFAULT)
                        binding.ivProductImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                        showImage(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun showImage(hasImage: Boolean) {
        binding.ivProductImage.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.btnRemoveImage.visibility = if (hasImage) View.VISIBLE else View.GONE
        binding.layoutUploadPlaceholder.visibility = if (hasImage) View.GONE else View.VISIBLE
    }

    /**
     * Empties the fields for "Tambah Lagi". The watchers then clear the host's inputs as well.
     */
    fun clearFields() {
        // Does nothing when the view isn't created.
        if (_binding == null) return
        binding.etProductId.setText("")
        binding.etAliasId.setText("")
        binding.etProductName.setText("")
        binding.etDescription.setText("")
        parentActivity.selectedImageUri = null
        binding.ivProductImage.setImageDrawable(null)
        showImage(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("basic_filled", filled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
