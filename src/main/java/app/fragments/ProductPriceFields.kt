package app.fragments

import app.checkout2.ProductPriceType
import app.checkout2.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a product's price range.
object ProductPriceFields {
  /**
   * This list merges PriceDetailsFields into the condition through b(...).
   */
  val productPriceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductPrice",
              listOf("ProductPrice")).apply { b(PriceDetailsFields.fields) }.a()
  )

  /**
   * Identical to productPriceFields except that the fields are assigned to c rather than passed to
   * b(...).
   */
  val productPriceInlineFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename",
              StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder("ProductPrice",
              listOf("ProductPrice")).apply { c = PriceDetailsFields.fields }.a()
  )

  /**
   * maximum_price is plain ProductPriceType while minimum_price is wrapped with CompiledGraphQL.b, and each
   * uses a different ProductPrice selection list.
   */
  val priceRangeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("maximum_price",
              ProductPriceType.type
      ).apply { f = productPriceFields }.a(),
      CompiledField.Builder("minimum_price",
              ProductPriceType.type.notNull()
      ).apply { f = productPriceInlineFields }.a()
  )
}
