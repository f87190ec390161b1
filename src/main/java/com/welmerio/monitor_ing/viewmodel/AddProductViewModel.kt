package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.ProductDetailModel

/**
 * Shared by AddProductActivity and its tabs. productData stays null in add mode; in edit mode it
 * holds the fetched product that the tabs fill themselves from.
 */
class AddProductViewModel : ViewModel() {

    private val _productData = MutableLiveData<ProductDetailModel?>()
    val productData: LiveData<ProductDetailModel?> = _productData

    private val _selectedCategory = MutableLiveData<String>()
    val selectedCategory: LiveData<String> = _selectedCategory

    fun setProduct(product: ProductDetailModel) {
        _productData.value = product
    }

    fun setCategory(category: String) {
        _selectedCategory.value = category
    }
}
