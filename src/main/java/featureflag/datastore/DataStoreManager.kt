/*
 * Contract for reading, observing and writing Boolean preferences by key. Reads fall back to a
 * default supplied by the caller when the key is unset.
 */
package featureflag.datastore

import androidx.datastore.preferences.core.Preferences

interface DataStoreManager {

    fun observeBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): BooleanValueFlow

    suspend fun getBooleanValue(
        key: Preferences.Key<Boolean>,
        defaultValue: Boolean
    ): Boolean

    suspend fun setBooleanValue(
        key: Preferences.Key<Boolean>,
        value: Boolean
    )
}
