/*
 * Stores the cashier app's printer, receipt and store-identity settings in a Preferences DataStore
 * obtained through context.getDataStore(). Reads are exposed as Flows that map each stored
 * snapshot to one typed value and fall back to a fixed default while the key has never been
 * written. Writes go through three generic suspend setters, to which callers pass one of the
 * companion keys.
 */
package com.welmerio.monitor_ing.utils

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class KasirSettingsManager(private val context: Context) {

    /**
     * The quoted strings are the names under which values are persisted, so renaming one makes an
     * existing saved value unreachable and the matching Flow returns to its default.
     */
    companion object {
        val PRINTER_MAC_ADDRESS = stringPreferencesKey("printer_mac_address")
        val PRINTER_NAME = stringPreferencesKey("printer_name")
        val SELECTED_DESIGN_ID = intPreferencesKey("selected_design_id")
        val PAPER_SIZE = intPreferencesKey("paper_size")
        val SHOW_PRICE = booleanPreferencesKey("show_price")
        val SIGNATURE_AREA = booleanPreferencesKey("signature_area")
        val AUTO_PRINT = booleanPreferencesKey("auto_print")
        val FOOTER_TEXT = stringPreferencesKey("footer_text")
        val QTY_PRICE = booleanPreferencesKey("qty_price")
        val AUTO_SAVE_CART = booleanPreferencesKey("auto_save_cart")
        val GROUP_CUSTOMER = booleanPreferencesKey("group_customer")
        val COMPANY_NAME = stringPreferencesKey("company_name")
        val COMPANY_ADDRESS = stringPreferencesKey("company_address")
        val COMPANY_CITY = stringPreferencesKey("company_city")
        val INVOICE_LOGO_PATH = stringPreferencesKey("invoice_logo_path")
    }

    /**
     * Every Flow maps the whole preferences snapshot with no distinctUntilChanged, so it re-emits
     * whenever any key changes, not only its own.
     */
    val printerMacAddress: Flow<String> = context.getDataStore().data.map { preferences ->
        preferences[PRINTER_MAC_ADDRESS] ?: ""
    }

    val printerName: Flow<String> = context.getDataStore().data.map { preferences ->
        preferences[PRINTER_NAME] ?: ""
    }

    val selectedDesignId: Flow<Int> = context.getDataStore().data.map { preferences ->
        preferences[SELECTED_DESIGN_ID] ?: 1
    }

    /**
     * For example, paperSize emits 58 until saveIntSetting(PAPER_SIZE, value) stores something
     * else, after which it emits the stored value.
     */
    val paperSize: Flow<Int> = context.getDataStore().data.map { it[PAPER_SIZE] ?: 58 }
    val showPrice: Flow<Boolean> = context.getDataStore().data.map { it[SHOW_PRICE] ?: true }
    val signatureArea: Flow<Boolean> = context.getDataStore().data.map { it[SIGNATURE_AREA] ?: false }
    val autoPrint: Flow<Boolean> = context.getDataStore().data.map { it[AUTO_PRINT] ?: true }
    val footerText: Flow<String> = context.getDataStore().data.map { it[FOOTER_TEXT] ?: "" }
    val qtyPrice: Flow<Boolean> = context.getDataStore().data.map { it[QTY_PRICE] ?: false }
    val autoSaveCart: Flow<Boolean> = context.getDataStore().data.map { it[AUTO_SAVE_CART] ?: true }

    /**
     * These defaults are placeholder text that stays in effect until the user saves real store
     * details.
     */
    val companyName: Flow<String> = context.getDataStore().data.map { it[COMPANY_NAME] ?: "NAMA TOKO" }
    val companyAddress: Flow<String> = context.getDataStore().data.map { it[COMPANY_ADDRESS] ?: "Alamat Toko" }
    val companyCity: Flow<String> = context.getDataStore().data.map { it[COMPANY_CITY] ?: "Kota" }

    // --- Flow Grouping ---
    val groupCustomer: Flow<Boolean> = context.getDataStore().data.map { it[GROUP_CUSTOMER] ?: true } // Default True (Nyala)
    val invoiceLogoPath: Flow<String> = context.getDataStore().data.map { it[INVOICE_LOGO_PATH] ?: "" }

    /**
     * Each edit is one transaction and suspends until it is written, and the key's type parameter
     * only allows a value of the matching type.
     */
    suspend fun saveBooleanSetting(key: androidx.datastore.preferences.core.Preferences.Key<Boolean>, value: Boolean) {
        context.getDataStore().edit { it[key] = value }
    }
    suspend fun saveIntSetting(key: androidx.datastore.preferences.core.Preferences.Key<Int>, value: Int) {
        context.getDataStore().edit { it[key] = value }
    }
    suspend fun saveStringSetting(key: androidx.datastore.preferences.core.Preferences.Key<String>, value: String) {
        context.getDataStore().edit { it[key] = value }
    }
}
