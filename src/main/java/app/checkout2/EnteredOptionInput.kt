package app.checkout2

/**
 * EnteredOptionInput
 * 
 */
public data class EnteredOptionInput(
  public val uid: String,
  public val value: String,
)
