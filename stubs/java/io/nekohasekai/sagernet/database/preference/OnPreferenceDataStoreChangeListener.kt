/*
 * Stand-in for the SagerNet core's settings listener
 * (io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener), written from
 * MainActivity.kt, which implements it: DataStore.configurationStore calls it after every write.
 */
package io.nekohasekai.sagernet.database.preference

import androidx.preference.PreferenceDataStore

interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: PreferenceDataStore, key: String)
}
