package common

import app.model.address.Address
import app.model.address.StateRegion
import app.ui2.AddressForm

/**
 * The address a filled form stands for, as the cart's address calls take it: a new address (id 0),
 * the company as its label, the second street line only when one was typed, and the telephone in
 * the country field (which the cart's address input sends as the telephone).
 */
fun AddressForm.toAddress(): Address = Address(
    addressId = 0,
    firstName = firstName.value,
    lastName = lastName.value,
    label = company.value,
    street = listOf(streetLine1.value, streetLine2.value).filter { it.isNotBlank() },
    city = city.value,
    state = StateRegion(id = stateId.value, code = stateCode.value, name = stateName.value),
    zipCode = zipCode.value,
    country = phoneNumber.value,
)
