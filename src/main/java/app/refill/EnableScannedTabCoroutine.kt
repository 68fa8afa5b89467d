/*
 * Writes true under the DISABLE_TAB_FOR_SCANNED_PRESCRIPTION preference;
 * setDisabledTabScannedPrescription writes false under the same key.
 */
package app.refill

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.eldenex.logic.refill.RefillViewModel

internal suspend fun setDisabledTabScannedPrescriptionTrue(model: RefillViewModel) {
    val enableKey = booleanPreferencesKey("DISABLE_TAB_FOR_SCANNED_PRESCRIPTION")
    // edit suspends until the value is persisted.
    model.dataStore.edit { it[enableKey] = true }
}
