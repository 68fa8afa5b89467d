/*
 * Text-field change handler that stores the new text and forwards it to onValueChange. It then
 * hides the shared error flag and marks the field as touched.
 */
package app.linkaccount

import app.message.ConnectPharmacyUiState
import y1.MutableState

class TextChangeHandler(
    private val inputText: MutableState<String>,
    private val hasFocusedState: MutableState<Boolean>,
    private val formState: ConnectPharmacyUiState,
    private val onValueChange: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        inputText.value = it
        // The callback gets the value that was just stored, so it sees the same text as the state.
        onValueChange(inputText.value)
        formState.showError.value = false
        if (!hasFocusedState.value) {
            hasFocusedState.value = true
        }
    }
}
