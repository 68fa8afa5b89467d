/*
 * Holds each field of a postal address as its own Compose state and checks whether the required
 * fields are filled in. Because every field is a separate MutableState, writing one field only
 * recomposes the UI that reads that field.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * isComplete treats a whitespace-only string as missing. It also requires stateId to be above
 * zero, so the default of 0 fails the check.
 */
@Stable
class AddressForm(
    val firstName: MutableState<String> = mutableStateOf(""),
    val lastName: MutableState<String> = mutableStateOf(""),
    val company: MutableState<String> = mutableStateOf(""),
    val streetLine1: MutableState<String> = mutableStateOf(""),
    val streetLine2: MutableState<String> = mutableStateOf(""),
    val zipCode: MutableState<String> = mutableStateOf(""),
    val city: MutableState<String> = mutableStateOf(""),
    val stateId: MutableState<Int> = mutableStateOf(0),
    val stateCode: MutableState<String> = mutableStateOf(""),
    val stateName: MutableState<String> = mutableStateOf(""),
    val phoneNumber: MutableState<String> = mutableStateOf("")
) {
    // Company, second street line and state name are optional
    fun isComplete(): Boolean = firstName.value.isNotBlank() &&
        lastName.value.isNotBlank() &&
        streetLine1.value.isNotBlank() &&
        city.value.isNotBlank() &&
        stateId.value > 0 &&
        stateCode.value.isNotBlank() &&
        zipCode.value.isNotBlank() &&
        phoneNumber.value.isNotBlank()
}
