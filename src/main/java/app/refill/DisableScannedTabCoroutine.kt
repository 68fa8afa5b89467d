/*
 * Writes false under the DISABLE_TAB_FOR_SCANNED_PRESCRIPTION preference in the refill model's
 * DataStore.
 */
package app.refill

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.eldenex.logic.refill.RefillViewModel

internal suspend fun setDisabledTabScannedPrescription(model: RefillViewModel) {
    val disableKey = booleanPreferencesKey("DISABLE_TAB_FOR_SCANNED_PRESCRIPTION")
    // edit suspends until the value is persisted.
    model.dataStore.edit { it[disableKey] = false }
}
