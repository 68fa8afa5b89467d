package app.checkout2

/**
 * CustomizableOptionInput
 * 
 */
public data class CustomizableOptionInput(
  public val id: String,
  public val value_string: String,
)
