/*
 * Models the price block of a cart as plain immutable data, with every top-level value nullable.
 * Each nested class pairs a __typename with one fragment, so money amounts share MoneyFragment
 * while taxes, discounts and gift options use their own fragment types.
 */
package app.cart3

import app.productprice.DiscountFragment
import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment
data class CartPricesFragment(
    val appliedTaxes: List<Applied_tax?>?,
    val discounts: List<Discount?>?,
    val giftOptions: GiftOptions?,
    val grandTotal: GrandTotal?,
    val subtotalExcludingTax: SubtotalExcludingTax?,
    val subtotalIncludingTax: SubtotalIncludingTax?,
    val subtotalWithDiscountExcludingTax: SubtotalWithDiscountExcludingTax?
) : Fragment.Data {

    data class Applied_tax(
        val __typename: String,
        val cartTaxItemFragment: CartTaxItemFragment
    )

    data class Discount(
        val __typename: String,
        val discountFragment: DiscountFragment
    )

    data class GiftOptions(
        val __typename: String,
        val giftOptionsPricesFragment: GiftOptionsPricesFragment
    )

    data class GrandTotal(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class SubtotalExcludingTax(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class SubtotalIncludingTax(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class SubtotalWithDiscountExcludingTax(
        val typename: String,
        val moneyFragment: MoneyFragment
    )
}
