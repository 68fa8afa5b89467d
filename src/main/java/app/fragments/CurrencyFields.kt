package app.fragments

import checkout2.FloatType
import checkout2.LiveDataObserver
import ja.p_2

// GraphQL selections for a money value and its currency.
object CurrencyFields {
  /**
   * The currency field's type comes from LiveDataObserver.type, not from a scalar type object like
   * the value field.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("value",
              FloatType.type).a(),
      ja.j_2.a_2("currency",
              LiveDataObserver.type
      ).a()
  )
}
