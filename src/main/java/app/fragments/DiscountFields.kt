/*
 * Selects the two nullable float fields, amount_off and percent_off, that PriceDetailsFields
 * requests inside its ProductDiscount fragment on the discount field.
 */
package app.fragments

import app.checkout2.FloatType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for a product discount.
object DiscountFields {
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("amount_off",
              FloatType.type
      ).build(),
      CompiledField.Builder("percent_off",
              FloatType.type
      ).build()
  )
}
