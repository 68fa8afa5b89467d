package app.fragments

import app.checkout2.MoneyType
import app.checkout2.ProductDiscountType
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for regular/final price and discount of a product price.
object PriceDetailsFields {
  /**
   * Uses b(...) for the Money condition, while moneyInlineFields assigns c instead.
   */
  val moneyFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("Money",
              listOf("Money")).apply { b(CurrencyFields.fields) }.a()
  )

  /**
   * Used for final_price, so it follows the same __typename-plus-Money condition layout as
   * moneyFields.
   */
  val moneyInlineFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("Money",
              listOf("Money")).apply { c = CurrencyFields.fields }.a()
  )

  /**
   * Condition on ProductDiscount, with __typename requested first.
   */
  val productDiscountFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename",
              l_2.b(StringType.type)
      ).a(),
      ja.k_2.a_2("ProductDiscount",
              listOf("ProductDiscount")).apply { b(DiscountFields.fields) }.a()
  )

  /**
   * regular_price and final_price are wrapped with l_2.b and take different Money selection lists,
   * while discount stays a plain nullable object.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("regular_price",
              l_2.b(MoneyType.type)
      ).apply { f = moneyFields }.a(),
      ja.j_2.a_2("final_price",
              l_2.b(MoneyType.type)
      ).apply { f = moneyInlineFields }.a(),
      ja.j_2.a_2("discount",
              ProductDiscountType.type
      ).apply { f = productDiscountFields }.a()
  )
}
