/*
 * Error state for the pharmacy connection screen. Each new instance gets its own fresh state
 * holders, because the default expressions run on every construction. By default the error is
 * hidden, the message is empty and the details are null.
 */
package app.message

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class ConnectPharmacyUiState(
    val showError: MutableState<Boolean> = mutableStateOf(value = false),
    val errorMessage: MutableState<String> = mutableStateOf(value = ""),
    val errorMessageDetails: MutableState<List<String>>? = null,
)
