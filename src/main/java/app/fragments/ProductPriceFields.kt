/*
 * Builds the price_range selections: maximum_price and minimum_price. Each is a ProductPrice
 * fragment carrying the regular, final and discount fields from PriceDetailsFields.
 */
package app.fragments

import app.checkout2.ProductPriceType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a product's price range.
object ProductPriceFields {
  val productPriceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductPrice",
              listOf("ProductPrice")).selections(PriceDetailsFields.fields).build()
  )

  /**
   * Holds the same selections as productPriceFields and is used for minimum_price.
   */
  val productPriceInlineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringScalar.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductPrice",
              listOf("ProductPrice")).selections(PriceDetailsFields.fields).build()
  )

  /**
   * minimum_price is declared non-null while maximum_price may be null, so a response can carry a
   * minimum price with no maximum.
   */
  val priceRangeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("maximum_price",
              ProductPriceType.type
      ).selections(productPriceFields).build(),
      CompiledField.Builder("minimum_price",
              ProductPriceType.type.notNull()
      ).selections(productPriceInlineFields).build()
  )
}
