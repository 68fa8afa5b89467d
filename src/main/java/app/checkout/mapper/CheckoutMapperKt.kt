/*
 * Maps an Address onto the two GraphQL address inputs used at checkout; both fill company from
 * label, take the state's code and id, and fix the country code to US regardless of the address.
 */
package app.checkout.mapper

import app.checkout2.CartAddressInput
import app.checkout2.Country
import app.checkout2.CustomerAddressInput
import app.checkout2.CustomerAddressRegionInput
import app.model.address.Address
import com.apollographql.apollo3.api.Optional

/**
 * The region is nested and carries the state's code, name and id; every field of this input is
 * wrapped in Optional.Present.
 */
fun Address.toOrderRequest(): CustomerAddressInput = app.checkout2.CustomerAddressInput(
    firstname = Optional.Present(firstName),
    lastname = Optional.Present(lastName),
    company = Optional.Present(label),
    street = Optional.Present(street),
    city = Optional.Present(city),
    region = Optional.Present(CustomerAddressRegionInput(region_code = Optional.Present(state.code),
        region = Optional.Present(state.name), region_id = Optional.Present(state.id))),
    countryCode = Optional.Present(Country.US),
    telephone = Optional.Present(country),
    postcode = Optional.Present(zipCode)
)

/**
 * This input takes names, street, city and the raw US country string as plain values, not
 * Optional.
 */
fun Address.toCustomerRequest(): CartAddressInput = CartAddressInput(
    firstname = firstName,
    lastname = lastName,
    company = Optional.Present(label),
    street = street,
    city = city,
    region = Optional.Present(state.code),
    regionId= Optional.Present(state.id),
    postcode = Optional.Present(zipCode),
    countryCode = Country.US.rawValue,
    telephone = Optional.Present(country),
)
