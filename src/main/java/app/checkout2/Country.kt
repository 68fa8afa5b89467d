package app.checkout2

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's country code enum as far as this client uses it; an unknown raw value reads as UNKNOWN__.
 */
enum class Country(
  val rawValue: String
) {
  US("US"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CountryCodeEnum", listOf("US"))
  }
}
