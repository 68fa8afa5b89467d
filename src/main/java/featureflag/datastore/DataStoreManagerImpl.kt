package featureflag.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import b1.n_2

class DataStoreManagerImpl(
    private val userPreferencesDataStore: DataStore<Preferences>
) : DataStoreManager {

    override fun observeBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): BooleanValueFlow {
        // The stored data flow is passed through n_2.j before being wrapped, so every observer
        // sees the same upstream shape.
        return BooleanValueFlow(
            n_2.j(userPreferencesDataStore.data),
            key,
            defaultValue
        )
    }

    override suspend fun getBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): Boolean {
        val flow = observeBooleanValue(key, defaultValue)
        // Takes the first value from the observed flow; the elvis falls back to the default if
        // that returns null.
        return n_2.p(flow) ?: defaultValue
    }

    override suspend fun setBooleanValue(
        key: Preferences.Key<Boolean>,
        value: Boolean
    ) {
        // The edit is written atomically; observers of the same key then receive the new value.
        userPreferencesDataStore.edit { prefs ->
            prefs[key] = value
        }
    }
}
