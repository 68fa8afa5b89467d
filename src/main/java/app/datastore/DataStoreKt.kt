/*
 * Reads, observes and writes typed Preferences DataStore entries: getValue suspends for the
 * current snapshot, observeValue streams an entry or a default, and setValue edits it atomically.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun <T> DataStore<Preferences>.getValue(key: Preferences.Key<T>): T? {
    return this.data.first()[key]
}

fun <T> DataStore<Preferences>.observeValue(
    key: Preferences.Key<T>, defaultValue: T
): Flow<T> {

    // Any upstream error becomes empty preferences, so the flow emits the default and then
    // completes.
    return this.data.catch {
        emit(emptyPreferences())
    }.map { preferences ->
        preferences[key] ?: defaultValue
    }
}

suspend fun <T> DataStore<Preferences>.setValue(key: Preferences.Key<T>, value: T) {
    edit { preferences: MutablePreferences -> preferences[key] = value }
}
