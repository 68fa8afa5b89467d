package app.fragments

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import app.checkout2.MoneyType
import app.checkout2.ProductDiscountType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

// GraphQL selections for regular/final price and discount of a product price.
object PriceDetailsFields {
  /**
   * Uses b(...) for the Money condition, while moneyInlineFields assigns c instead.
   */
  val moneyFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              CompiledNotNullType(StringType.type)
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).selections(CurrencyFields.fields).build()
  )

  /**
   * Used for final_price, so it follows the same __typename-plus-Money condition layout as
   * moneyFields.
   */
  val moneyInlineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              CompiledNotNullType(StringType.type)
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).apply { c = CurrencyFields.fields }.a()
  )

  /**
   * Condition on ProductDiscount, with __typename requested first.
   */
  val productDiscountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              CompiledNotNullType(StringType.type)
      ).build(),
      CompiledFragment.Builder("ProductDiscount",
              listOf("ProductDiscount")).selections(DiscountFields.fields).build()
  )

  /**
   * regular_price and final_price are wrapped with l_2.b and take different Money selection lists,
   * while discount stays a plain nullable object.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("regular_price",
              CompiledNotNullType(MoneyType.type)
      ).selections(moneyFields).build(),
      CompiledField.Builder("final_price",
              CompiledNotNullType(MoneyType.type)
      ).selections(moneyInlineFields).build(),
      CompiledField.Builder("discount",
              ProductDiscountType.type
      ).selections(productDiscountFields).build()
  )
}
