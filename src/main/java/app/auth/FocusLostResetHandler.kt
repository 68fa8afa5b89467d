package app.auth

import androidx.compose.ui.focus.FocusState
import app.message.ConnectPharmacyUiState

/** Clears the state's flag as soon as the field gains focus. */
class FocusLostResetHandler(val state: ConnectPharmacyUiState) : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {
        // Only gaining focus clears the flag; losing focus leaves it unchanged.
        if (p1.isFocused) {
            state.showError.value = false
        }
    }
}
