package app.refill

import androidx.datastore.preferences.core.PreferencesKeys
import com.eldenex.logic.refill.RefillViewModel
import datastore.SetValue

/**
 * Writes false to the scanned-prescription tab flag, which turns the tab back on.
 */
internal suspend fun setDisabledTabScannedPrescription(model: RefillViewModel) {
    val disableKey = PreferencesKeys.booleanKey("DISABLE_TAB_FOR_SCANNED_PRESCRIPTION")
    model.dataStore.SetValue(
        key = disableKey,
        value = false
    )
}
