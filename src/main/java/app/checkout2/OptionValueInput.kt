package app.checkout2

/**
 * One selected option value: the option id and the chosen value id.
 */
data class OptionValueInput(
  val id: String,
  val valueId: String
)
