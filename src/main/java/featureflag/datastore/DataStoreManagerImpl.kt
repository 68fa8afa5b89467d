/*
 * Stores Boolean flags in a Preferences DataStore. Observing wraps the store's data in a
 * BooleanValueFlow, one-off reads take the first value of that same flow, and writes go through an
 * edit transaction.
 */
package featureflag.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull

class DataStoreManagerImpl(
    private val userPreferencesDataStore: DataStore<Preferences>
) : DataStoreManager {

    override fun observeBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): BooleanValueFlow {
        // A file that can't be read counts as empty preferences, so observers get the defaults.
        return BooleanValueFlow(
            userPreferencesDataStore.data.catch { e ->
                if (e is IOException) emit(emptyPreferences()) else throw e
            },
            key,
            defaultValue
        )
    }

    override suspend fun getBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): Boolean {
        val flow = observeBooleanValue(key, defaultValue)
        // Only the current snapshot is needed, so collection stops after the first emission. The
        // default covers a flow that ends before emitting anything.
        return flow.firstOrNull() ?: defaultValue
    }

    override suspend fun setBooleanValue(
        key: Preferences.Key<Boolean>,
        value: Boolean
    ) {
        // edit suspends until the change is written, and after that every flow from
        // observeBooleanValue emits the new value.
        userPreferencesDataStore.edit { prefs ->
            prefs[key] = value
        }
    }
}
