package app.checkout2

import com.apollographql.apollo3.api.EnumType

enum class ProductStockStatus(
  val rawValue: String
) {
  IN_STOCK("IN_STOCK"),
  OUT_OF_STOCK("OUT_OF_STOCK"),
  /**
   * UNKNOWN__ is not listed in the schema values and stands for a stock status this client does
   * not know.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Only IN_STOCK and OUT_OF_STOCK are schema values; keep this list matching the entries above.
     */
    val type: EnumType = EnumType(
          name = "ProductStockStatus",
          values = listOf(
              "IN_STOCK",
              "OUT_OF_STOCK"
          )
      )

    /** Maps a raw value to its entry; a value this client doesn't know gives UNKNOWN__. */
    fun safeValueOf(rawValue: String): ProductStockStatus =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
