/*
 * Focus listener for a form field: when the field gains focus, it clears the shared error flag and
 * marks the field as touched.
 */
package app.linkaccount

import app.message.ConnectPharmacyUiState
import q2.FocusState
import y1.MutableState

class FocusChangedHandler(
    private val hasFocusedState: MutableState<Boolean>,
    private val formState: ConnectPharmacyUiState
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            formState.showError.value = false
            // The touched flag is only ever set, so losing focus never resets it.
            if (!hasFocusedState.value) {
                hasFocusedState.value = true
            }
        }
    }
}
