package app.cart3

import app.productprice.DiscountFragment
import app.productprice.MoneyFragment
import com.apollographql.apollo3.api.Fragment
/**
 * Every price field is nullable, so a response that omits any of them still parses; callers must
 * handle each total being absent.
 */
data class CartPricesFragment(
    val applied_taxes: List<Applied_tax>?,
    val discounts: List<Discount>?,
    val gift_options: Gift_options?,
    val grand_total: Grand_total?,
    val subtotal_excluding_tax: Subtotal_excluding_tax?,
    val subtotal_including_tax: Subtotal_including_tax?,
    val subtotal_with_discount_excluding_tax: Subtotal_with_discount_excluding_tax?
) : Fragment.Data {

    /**
     * Each wrapper pairs the concrete GraphQL __typename with the shared fragment data, keeping
     * this fragment's shape apart from the reused types.
     */
    data class Applied_tax(
        val __typename: String,
        val cartTaxItemFragment: CartTaxItemFragment
    )

    data class Discount(
        val __typename: String,
        val discountFragment: DiscountFragment
    )

    data class Gift_options(
        val __typename: String,
        val giftOptionsPricesFragment: GiftOptionsPricesFragment
    )

    data class Grand_total(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class Subtotal_excluding_tax(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class Subtotal_including_tax(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )

    data class Subtotal_with_discount_excluding_tax(
        val __typename: String,
        val moneyFragment: MoneyFragment
    )
}
