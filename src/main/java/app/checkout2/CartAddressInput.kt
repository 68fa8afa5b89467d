package app.checkout2

import com.apollographql.apollo3.api.Optional

/**
 * The schema's CartAddressInput: city, country code, names and street are required; the rest is
 * sent only when Present.
 */
data class CartAddressInput(
  val city: String,
  val company: Optional<String?> = Optional.Absent,
  val countryCode: String,
  val firstname: String,
  val lastname: String,
  val postcode: Optional<String?> = Optional.Absent,
  val region: Optional<String?> = Optional.Absent,
  val regionId: Optional<Int?> = Optional.Absent,
  val saveInAddressBook: Optional<Boolean?> = Optional.Absent,
  val street: List<String?>,
  val telephone: Optional<String?> = Optional.Absent
)
