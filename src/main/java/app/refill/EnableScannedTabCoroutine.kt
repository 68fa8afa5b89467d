package app.refill

import androidx.datastore.preferences.core.PreferencesKeys
import com.eldenex.logic.refill.RefillViewModel
import datastore.SetValue

/**
 * Writes true to the same key used to enable the tab, which disables it.
 */
internal suspend fun setDisabledTabScannedPrescriptionTrue(model: RefillViewModel) {
    val enableKey = PreferencesKeys.booleanKey("DISABLE_TAB_FOR_SCANNED_PRESCRIPTION")
    model.dataStore.SetValue(
        key = enableKey,
        value = true
    )
}
