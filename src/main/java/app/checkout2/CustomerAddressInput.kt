package app.checkout2

import com.apollographql.apollo3.api.Optional

/**
 * The schema's CustomerAddressInput, with the fields the app sends; each is sent only when Present.
 */
data class CustomerAddressInput(
    val city: Optional<String?> = Optional.Absent,
    val company: Optional<String?> = Optional.Absent,
    val countryCode: Optional<Country?> = Optional.Absent,
    val countryId: Optional<String?> = Optional.Absent,
    val firstname: Optional<String?> = Optional.Absent,
    val lastname: Optional<String?> = Optional.Absent,
    val postcode: Optional<String?> = Optional.Absent,
    val region: Optional<CustomerAddressRegionInput?> = Optional.Absent,
    val street: Optional<List<String?>?> = Optional.Absent,
    val telephone: Optional<String?> = Optional.Absent,
)
