package app.fragments

import checkout2.FloatType
import ja.p_2

// GraphQL selections for a product discount.
object DiscountFields {
  /**
   * Both values are nullable floats with no __typename.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("amount_off",
              FloatType.type
      ).a(),
      ja.j_2.a_2("percent_off",
              FloatType.type
      ).a()
  )
}
