/*
 * Holds the price data of one cart item as nested immutable values, with each money amount wrapped
 * in a MoneyFragment and each discount in a DiscountFragment. It implements Apollo's
 * Fragment.Data, so it carries the fields selected by a GraphQL fragment. Each nested class pairs
 * a GraphQL __typename string with the shared fragment data. Discounts and the total item discount
 * may be null, while price and both row totals are always present.
 */
package app.cart3

import app.productprice.DiscountFragment
import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment

data class CartItemPricesFragment(
  val discounts: List<Discount>?,
  val `price`: Price,
  val row_total: RowTotal,
  val row_total_including_tax: RowTotalIncludingTax,
  val total_item_discount: TotalItemDiscount?
) : Fragment.Data {
  /**
   * The string lists each field under its schema name, so the backticked price property prints as
   * plain price.
   */
  override fun toString(): String =
      "CartItemPricesFragment(discounts=$discounts, price=$price, row_total=$row_total, row_total_including_tax=$row_total_including_tax, total_item_discount=$total_item_discount)"

  data class Discount(
    val __typename: String,
    val discountFragment: DiscountFragment
  ) {
    override fun toString(): String =
        "Discount(__typename=$__typename, discountFragment=$discountFragment)"
  }

  data class Price(
    val __typename: String,
    val moneyFragment: MoneyFragment
  ) {
    override fun toString(): String =
        "Price(__typename=$__typename, moneyFragment=$moneyFragment)"
  }

  data class RowTotal(
    val typename: String,
    val moneyFragment: MoneyFragment
  ) {
    override fun toString(): String =
        "RowTotal(__typename=$typename, moneyFragment=$moneyFragment)"
  }

  data class RowTotalIncludingTax(
    val typename: String,
    val moneyFragment: MoneyFragment
  ) {
    override fun toString(): String =
        "RowTotalIncludingTax(__typename=$typename, moneyFragment=$moneyFragment)"
  }

  data class TotalItemDiscount(
    val typename: String,
    val moneyFragment: MoneyFragment
  ) {
    override fun toString(): String =
        "TotalItemDiscount(__typename=$typename, moneyFragment=$moneyFragment)"
  }
}
