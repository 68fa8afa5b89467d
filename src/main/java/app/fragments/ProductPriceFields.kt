package app.fragments

import checkout2.ProductPriceType
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for a product's price range.
object ProductPriceFields {
  /**
   * This list merges PriceDetailsFields into the condition through b(...).
   */
  val productPriceFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("ProductPrice",
              listOf("ProductPrice")).apply { b(PriceDetailsFields.fields) }.a()
  )

  /**
   * Identical to productPriceFields except that the fields are assigned to c rather than passed to
   * b(...).
   */
  val productPriceInlineFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("ProductPrice",
              listOf("ProductPrice")).apply { c = PriceDetailsFields.fields }.a()
  )

  /**
   * maximum_price is plain ProductPriceType while minimum_price is wrapped with l_2.b, and each
   * uses a different ProductPrice selection list.
   */
  val priceRangeFields: List<p_2> = listOf(
      ja.j_2.a_2("maximum_price",
              ProductPriceType.type
      ).apply { f = productPriceFields }.a(),
      ja.j_2.a_2("minimum_price",
              l_2.b(ProductPriceType.type)
      ).apply { f = productPriceInlineFields }.a()
  )
}
