package util

import androidx.compose.runtime.mutableStateOf
import app.model.address.Address
import app.ui2.AddressForm

/**
 * The address forms (shipping, billing) start from a saved address: each field gets its own state.
 * A missing company, second street line or zip code starts empty; the address's country field
 * holds the telephone (as the cart's address input sends it), so it fills the phone field.
 */
fun Address.toAddressForm(): AddressForm = AddressForm(
    firstName = mutableStateOf(firstName),
    lastName = mutableStateOf(lastName),
    company = mutableStateOf(label ?: ""),
    streetLine1 = mutableStateOf(street.getOrElse(0) { "" }),
    streetLine2 = mutableStateOf(street.getOrElse(1) { "" }),
    zipCode = mutableStateOf(zipCode ?: ""),
    city = mutableStateOf(city),
    stateId = mutableStateOf(state.id),
    stateCode = mutableStateOf(state.code),
    stateName = mutableStateOf(state.name),
    phoneNumber = mutableStateOf(country ?: ""),
)
