package app.fragments

import app.checkout2.MoneyType
import app.checkout2.ProductDiscountType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for regular/final price and discount of a product price.
object PriceDetailsFields {
  /**
   * Uses b(...) for the Money condition, while moneyInlineFields assigns c instead.
   */
  val moneyFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).apply { b(CurrencyFields.fields) }.a()
  )

  /**
   * Used for final_price, so it follows the same __typename-plus-Money condition layout as
   * moneyFields.
   */
  val moneyInlineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).apply { c = CurrencyFields.fields }.a()
  )

  /**
   * Condition on ProductDiscount, with __typename requested first.
   */
  val productDiscountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductDiscount",
              listOf("ProductDiscount")).apply { b(DiscountFields.fields) }.a()
  )

  /**
   * regular_price and final_price are wrapped with CompiledGraphQL.b and take different Money selection lists,
   * while discount stays a plain nullable object.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("regular_price",
              MoneyType.type.notNull()
      ).apply { f = moneyFields }.a(),
      CompiledField.Builder("final_price",
              MoneyType.type.notNull()
      ).apply { f = moneyInlineFields }.a(),
      CompiledField.Builder("discount",
              ProductDiscountType.type
      ).apply { f = productDiscountFields }.a()
  )
}
