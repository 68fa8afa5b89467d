/*
 * Holds the gift option prices: item wrapping, order wrapping and printed card. Each is nullable
 * at the top and, when present, pairs a typename with a MoneyFragment. The three nested types
 * share one shape but remain separate classes, so each price keeps its own type. Each toString
 * prints the JSON field names rather than the property names, such as gift_wrapping_for_items= and
 * __typename=.
 */
package app.cart3

import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment

data class GiftOptionsPricesFragment(
  val giftWrappingForItems: GiftWrappingForItems?,
  val giftWrappingForOrder: GiftWrappingForOrder?,
  val printedCard: PrintedCard?,
) : Fragment.Data {
  override fun toString(): String = buildString {
    append("GiftOptionsPricesFragment(")
    append("gift_wrapping_for_items=")
    append(giftWrappingForItems)
    append(", ")
    append("gift_wrapping_for_order=")
    append(giftWrappingForOrder)
    append(", ")
    append("printed_card=")
    append(printedCard)
    append(")")
  }
  /**
   * For typename X this prints Gift_wrapping_for_items(__typename=X, moneyFragment=...), and the
   * other two nested types follow the same pattern with their own labels.
   */
  data class GiftWrappingForItems(
    val typename: String,
    val moneyFragment: MoneyFragment,
  ) {
    override fun toString(): String = buildString {
      append("Gift_wrapping_for_items(")
      append("__typename=")
      append(typename)
      append(", ")
      append("moneyFragment=")
      append(moneyFragment)
      append(")")
    }
  }

  data class GiftWrappingForOrder(
    val typename: String,
    val moneyFragment: MoneyFragment,
  ) {
    override fun toString(): String = buildString {
      append("Gift_wrapping_for_order(")
      append("__typename=")
      append(typename)
      append(", ")
      append("moneyFragment=")
      append(moneyFragment)
      append(")")
    }
  }

  data class PrintedCard(
    val typename: String,
    val moneyFragment: MoneyFragment,
  ) {
    override fun toString(): String = buildString {
      append("Printed_card(")
      append("__typename=")
      append(typename)
      append(", ")
      append("moneyFragment=")
      append(moneyFragment)
      append(")")
    }
  }
}
