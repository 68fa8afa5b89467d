package app.fragments

import app.checkout2.FloatType
import app.checkout2.CurrencyCode
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a money value and its currency.
object CurrencyFields {
  /**
   * The currency field's type comes from CurrencyCode.type, not from a scalar type object like
   * the value field.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("value",
              FloatType.type).build(),
      CompiledField.Builder("currency",
              CurrencyCode.type
      ).build()
  )
}
