package app.checkout2

import com.apollographql.apollo3.api.EnumType

/**
 * The schema's EcheckAccountType: the kind of bank account of an eCheck payment.
 */
enum class EcheckAccountType(
  val rawValue: String
) {
  checking("checking"),
  savings("savings"),
  businessChecking("businessChecking"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "EcheckAccountType",
          values = listOf(
              "checking",
              "savings",
              "businessChecking"
          )
      )
  }
}
