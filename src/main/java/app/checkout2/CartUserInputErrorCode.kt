/*
 * Enumerates cart input error codes, each carrying the raw string it matches in responses, plus a
 * schema enum descriptor.
 */
package app.checkout2
import com.apollographql.apollo3.api.EnumType

enum class CartUserInputErrorCode(val rawValue: String) {
  PRODUCT_NOT_FOUND("PRODUCT_NOT_FOUND"),
  NOT_SALABLE("NOT_SALABLE"),
  INSUFFICIENT_STOCK("INSUFFICIENT_STOCK"),
  UNDEFINED("UNDEFINED"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    /**
     * The descriptor lists only four values, leaving out UNKNOWN__.
     */
    val type: EnumType = EnumType("CartUserInputErrorType", listOf(
      "PRODUCT_NOT_FOUND",
      "NOT_SALABLE",
      "INSUFFICIENT_STOCK",
      "UNDEFINED"))
  }
}
