/*
 * Price data with a required regular and final price, each a typename plus a MoneyFragment, and an
 * optional discount carrying a ProductDiscountFragment. ProductPriceAdapter builds it from JSON.
 */
package app.productprice

import com.apollographql.apollo3.api.Fragment
data class ProductPriceFragment(
    val regular_price: Regular_price,
    val final_price: Final_price,
    val discount: Discount?,
): Fragment.Data {
    data class Regular_price(
        val __typename: String,
        val moneyFragment: MoneyFragment,
    )

    data class Final_price(
        val __typename: String,
        val moneyFragment: MoneyFragment,
    )

    data class Discount(
        val __typename: String,
        val productDiscountFragment: ProductDiscountFragment,
    )
}
