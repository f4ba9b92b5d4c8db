/*
 * Stand-in for the SagerNet core's settings (io.nekohasekai.sagernet.database.DataStore), with the
 * settings MainActivity.kt, TestActivity.kt and SelectedLine.kt read and write. They live in
 * configurationStore, an in-memory PreferenceDataStore kept for the process's life (as the stand-in's
 * profiles are), under the property's name as key; each write is reported to the registered
 * OnPreferenceDataStoreChangeListeners.
 */
package io.nekohasekai.sagernet.database

import androidx.preference.PreferenceDataStore
import io.nekohasekai.sagernet.database.preference.OnPreferenceDataStoreChangeListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object DataStore {

    class ConfigurationStore : PreferenceDataStore() {
        private val values = ConcurrentHashMap<String, Any>()
        private val listeners = CopyOnWriteArraySet<OnPreferenceDataStoreChangeListener>()

        fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
            listeners.add(listener)
        }

        fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
            listeners.remove(listener)
        }

        private fun put(key: String, value: Any?) {
            if (value == null) values.remove(key) else values[key] = value
            listeners.forEach { it.onPreferenceDataStoreChanged(this, key) }
        }

        override fun putString(key: String, value: String?) = put(key, value)
        override fun putInt(key: String, value: Int) = put(key, value)
        override fun putLong(key: String, value: Long) = put(key, value)
        override fun putBoolean(key: String, value: Boolean) = put(key, value)
        override fun getString(key: String, defValue: String?) = values[key] as String? ?: defValue
        override fun getInt(key: String, defValue: Int) = values[key] as Int? ?: defValue
        override fun getLong(key: String, defValue: Long) = values[key] as Long? ?: defValue
        /**
         * Floats and string sets are not overridden here, so androidx PreferenceDataStore's
         * defaults throw UnsupportedOperationException for them; SagerNet's database-backed store
         * keeps those types too.
         */
        override fun getBoolean(key: String, defValue: Boolean) = values[key] as Boolean? ?: defValue
    }

    val configurationStore = ConfigurationStore()

    private class Setting<T>(val get: (String) -> T, val put: (String, T) -> Unit) :
        ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = get(property.name)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(property.name, value)
    }

    private fun long() = Setting({ configurationStore.getLong(it, 0L) }, configurationStore::putLong)
    private fun int() = Setting({ configurationStore.getInt(it, 0) }, configurationStore::putInt)
    private fun boolean() = Setting({ configurationStore.getBoolean(it, false) }, configurationStore::putBoolean)
    private fun string() = Setting({ configurationStore.getString(it, "")!! }, configurationStore::putString)
    private fun optString() = Setting({ configurationStore.getString(it, null) }, configurationStore::putString)

    var selectedProxy by long()
    var editingId by long()
    var editingGroup by long()

    var profileName by optString()
    var serverPassword by optString()
    var serverPort by int()
    var serverSecurity by optString()
    var serverSNI by optString()
    var serverALPN by optString()
    var serverAllowInsecure by boolean()

    var routeName by string()
    var routeIP by string()
    var routePort by string()
    var routeSourcePort by string()
    var routeNetwork by string()
    var routeSource by string()
    var routeProtocol by string()
    var routeAttrs by string()
    var routeOutbound by int()
    var routeOutboundRule by long()
    var routeReverse by boolean()
    var routeRedirect by string()
    var routePackages by string()
    var routeForegroundStatus by string()
}
