package com.welmerio.monitor_ing.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

private var dataStoreOwner: Context? = null
private var dataStore: DataStore<Preferences>? = null

/**
 * One DataStore for the whole process (made once per application), because KasirSettingsManager
 * is created anew on every screen and two DataStores on the same file would fail.
 */
@Synchronized
fun Context.getDataStore(): DataStore<Preferences> {
    val app = applicationContext
    if (dataStore == null || dataStoreOwner !== app) {
        dataStore = PreferenceDataStoreFactory.create { app.preferencesDataStoreFile("kasir_settings") }
        dataStoreOwner = app
    }
    return dataStore!!
}
