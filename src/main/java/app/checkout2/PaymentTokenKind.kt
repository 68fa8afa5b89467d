package app.checkout2
import com.apollographql.apollo3.api.EnumType

/**
 * Payment token type enum
 * 
 */
public enum class PaymentTokenKind (
  public val rawValue: String,
) {
  card("card"),
  account("account"),
  /**
   * For payment token types we were not expecting
   */
  UNKNOWN__("UNKNOWN__"),
  /**
   * Entries map by rawValue; any unexpected server value is meant for UNKNOWN__.
   */
  ;

  public companion object {
    /**
     * The enum type lists only card and account; UNKNOWN__ is absent, so it never serializes as a
     * schema value.
     */
    public val type: EnumType = EnumType(
      "PaymentTokenTypeEnum", 
      listOf(
        "card", 
        "account", 
      )
    )

    /** Maps a raw value to its entry; a value this client doesn't know gives UNKNOWN__. */
    fun safeValueOf(rawValue: String): PaymentTokenKind =
        values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
