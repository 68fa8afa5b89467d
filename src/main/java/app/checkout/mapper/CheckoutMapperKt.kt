package app.checkout.mapper

import app.checkout2.CartAddressInput
import app.checkout2.Country
import app.checkout2.CustomerAddressInput
import app.checkout2.CustomerAddressRegionInput
import app.model.address.Address
import ja.i0_2

/**
 * Every field is wrapped with i0_2.b_2, and the region is nested with code, name and id.
 */
fun Address.toOrderRequest(): CustomerAddressInput = app.checkout2.CustomerAddressInput(
    firstname = i0_2.b_2(firstName),
    lastname = i0_2.b_2(lastName),
    company = i0_2.b_2(addressLine2),
    street = i0_2.b_2(street),
    city = i0_2.b_2(city),
    region = i0_2.b_2(CustomerAddressRegionInput(code = i0_2.b_2(state.code),
        region = i0_2.b_2(state.name), regionId = i0_2.b_2(state.id))),
    countryCode = i0_2.b_2(Country.US),
    countryId = i0_2.b_2(country),
    postcode = i0_2.b_2(zipCode)
)

/**
 * Names, street and city are passed as-is; the remaining fields are wrapped with i0_2.b_2.
 */
fun Address.toCustomerRequest(): CartAddressInput = CartAddressInput(
    firstname = firstName,
    lastname = lastName,
    company = i0_2.b_2(addressLine2),
    street = street,
    city = city,
    region = i0_2.b_2(state.code),
    regionId= i0_2.b_2(state.id),
    postcode = i0_2.b_2(zipCode),
    countryCode = i0_2.b_2(country),
)
