package app.checkout2

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's currency enum as far as this client uses it; an unknown raw value reads as UNKNOWN__.
 */
enum class CurrencyCode(
  val rawValue: String
) {
  USD("USD"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("CurrencyEnum", listOf("USD"))
  }
}
