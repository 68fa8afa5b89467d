/*
 * Lighter change handler that stores the new text and hides the shared error flag, without calling
 * a callback or marking the field as touched.
 */
package app.linkaccount

import app.message.ConnectPharmacyUiState
import y1.MutableState

class TextInputUpdateHandler(
    private val inputText: MutableState<String>,
    private val formState: ConnectPharmacyUiState
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        inputText.value = it
        formState.showError.value = false
    }
}
