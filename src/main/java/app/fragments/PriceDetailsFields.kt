/*
 * Builds the price detail selections that ProductPriceFields wraps in its ProductPrice fragment.
 * Non-null regular_price and final_price are resolved to value and currency through
 * CurrencyFields, and a nullable discount is resolved through DiscountFields.
 */
package app.fragments

import app.checkout2.MoneyType
import app.checkout2.ProductDiscountType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for regular/final price and discount of a product price.
object PriceDetailsFields {
  val moneyFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).selections(CurrencyFields.fields).build()
  )

  /**
   * Holds the same selections as moneyFields. final_price uses this list while regular_price uses
   * the other, so editing only one makes the two prices differ in shape.
   */
  val moneyInlineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("Money",
              listOf("Money")).selections(CurrencyFields.fields).build()
  )

  /**
   * The ProductDiscount fragment is the only path to amount_off and percent_off, and discount
   * itself is nullable, so both can be absent.
   */
  val productDiscountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductDiscount",
              listOf("ProductDiscount")).selections(DiscountFields.fields).build()
  )

  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("regular_price",
              MoneyType.type.notNull()
      ).selections(moneyFields).build(),
      CompiledField.Builder("final_price",
              MoneyType.type.notNull()
      ).selections(moneyInlineFields).build(),
      CompiledField.Builder("discount",
              ProductDiscountType.type
      ).selections(productDiscountFields).build()
  )
}
