/*
 * Stores the signed-in user's identity, auth token, per-user default selections, server database
 * settings, product defaults and a dark-mode flag in one private SharedPreferences file. Each save
 * method writes a group of keys in a single editor batch. Getters read keys one at a time and
 * return an empty string when nothing is stored. The two clear methods differ in scope: one
 * removes only the user and default-selection keys, and the other empties the whole file.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    /**
     * Instances built with the same file name in one process share the same underlying
     * preferences, so values saved through one manager are visible through another.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "POS_PREFS"
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val USER_ROLE = "user_role"

        // The stored key text here breaks the snake_case pattern of its neighbours, and values
        // already saved depend on this exact string.
        const val DEFAULT_CUSTOMER = "userDefaultConfig"
        const val DEFAULT_SUPPLIER = "default_supplier"
        const val DEFAULT_SALESMAN = "default_salesman"
        const val DEFAULT_DIVISI = "default_divisi"
        const val DEFAULT_DEPARTEMENT = "default_departement"

        const val AUTH_TOKEN = "auth_token"
        const val DARK_MODE = "DARK_MODE"

        const val KEY_DB_ACCESS_KEY = "db_access_key"
        const val KEY_DB_NAME = "db_name"
        const val KEY_PACKET_NAME = "packet_name"

        const val DEFAULT_BRAND = "default_brand"
        const val DEFAULT_FACTORY = "default_factory"
        const val DEFAULT_TAX = "default_tax"
        const val DEFAULT_AUTHOR = "default_author"
    }

    fun saveFullConfig(
        userId: String,
        name: String,
        role: String,
        customer: String,
        supplier: String,
        salesman: String,
        divisi: String,
        departement: String
    ) {
        // All eight values are applied together in one batch. apply() updates the in-memory values
        // at once and writes to disk in the background, so a getter called right afterwards
        // already sees them.
        prefs.edit().apply {
            putString(USER_ID, userId)
            putString(USER_NAME, name)
            putString(USER_ROLE, role)
            putString(DEFAULT_CUSTOMER, customer)
            putString(DEFAULT_SUPPLIER, supplier)
            putString(DEFAULT_SALESMAN, salesman)
            putString(DEFAULT_DIVISI, divisi)
            putString(DEFAULT_DEPARTEMENT, departement)
            apply()
        }
    }

    fun saveServerConfig(dbAccessKey: String, dbName: String, packetName: String?) {
        prefs.edit().apply {
            putString(KEY_DB_ACCESS_KEY, dbAccessKey)
            putString(KEY_DB_NAME, dbName)
            // A null packetName removes the key, after which getPacketName returns an empty
            // string.
            putString(KEY_PACKET_NAME, packetName)
            apply()
        }
    }

    fun saveDefaultProductConfig(brand: String, factory: String, tax: String, author: String) {
        prefs.edit().apply {
            putString(DEFAULT_BRAND, brand)
            putString(DEFAULT_FACTORY, factory)
            putString(DEFAULT_TAX, tax)
            putString(DEFAULT_AUTHOR, author)
            apply()
        }
    }

    fun saveAuthToken(token: String) {
        prefs.edit().putString(AUTH_TOKEN, token).apply()
    }

    fun saveDarkMode(isDarkMode: Boolean) {
        prefs.edit().putBoolean(DARK_MODE, isDarkMode).apply()
    }

    /**
     * Unlike the other getters, this returns null when no token is stored, so callers can tell a
     * missing token from an empty one.
     */
    fun getAuthToken(): String? = prefs.getString(AUTH_TOKEN, null)
    fun getUserId(): String = prefs.getString(USER_ID, "") ?: ""
    /**
     * An absent name reads as Guest rather than an empty string.
     */
    fun getUserName(): String = prefs.getString(USER_NAME, "Guest") ?: "Guest"
    fun getUserRole(): String = prefs.getString(USER_ROLE, "") ?: ""

    fun getCustomerDefault(): String = prefs.getString(DEFAULT_CUSTOMER, "") ?: ""
    fun getSupplierDefault(): String = prefs.getString(DEFAULT_SUPPLIER, "") ?: ""
    fun getSalesmanDefault(): String = prefs.getString(DEFAULT_SALESMAN, "") ?: ""
    fun getDivisiDefault(): String = prefs.getString(DEFAULT_DIVISI, "") ?: ""
    fun getDepartementDefault(): String = prefs.getString(DEFAULT_DEPARTEMENT, "") ?: ""

    fun getDbAccessKey(): String = prefs.getString(KEY_DB_ACCESS_KEY, "") ?: ""
    fun getDbName(): String = prefs.getString(KEY_DB_NAME, "") ?: ""
    fun getPacketName(): String = prefs.getString(KEY_PACKET_NAME, "") ?: ""
    fun isDarkMode(): Boolean = prefs.getBoolean(DARK_MODE, false)

    fun getDefaultBrand(): String = prefs.getString(DEFAULT_BRAND, "") ?: ""
    fun getDefaultFactory(): String = prefs.getString(DEFAULT_FACTORY, "") ?: ""
    fun getDefaultTax(): String = prefs.getString(DEFAULT_TAX, "") ?: ""
    fun getDefaultAuthor(): String = prefs.getString(DEFAULT_AUTHOR, "") ?: ""

    /**
     * Removes the identity, the token and the five user defaults, but leaves the server settings,
     * the product defaults and dark mode in place.
     */
    fun clearSession() {
        prefs.edit().apply {
            remove(USER_ID)
            remove(AUTH_TOKEN)
            remove(USER_ROLE)
            remove(USER_NAME)
            remove(DEFAULT_CUSTOMER)
            remove(DEFAULT_SUPPLIER)
            remove(DEFAULT_SALESMAN)
            remove(DEFAULT_DIVISI)
            remove(DEFAULT_DEPARTEMENT)
            apply()
        }
    }
    /**
     * Empties the whole file, including the server settings and the dark-mode flag.
     */
    fun clearAllSession() {
        prefs.edit().clear().apply()

    }
}
