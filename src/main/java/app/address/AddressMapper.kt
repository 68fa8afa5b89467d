/*
 * Converts a ProductPriceFragment into a PriceLimit by taking the regular and final money
 * fragments through checkNotNullFromApi and building an optional Discount.
 */
package app.address

import app.productprice.ProductPriceFragment
import pricing.Discount
import pricing.PriceLimit
import util.checkNotNullFromApi
fun ProductPriceFragment.toAddress(): PriceLimit {
    return PriceLimit(
        regular = this.regular_price.moneyFragment.checkNotNullFromApi(),
        `final` = this.final_price.moneyFragment.checkNotNullFromApi(),
        discount = this.discount?.productDiscountFragment?.let {
            Discount(
                amount = it.amount_off?.toFloat(),
                percent = it.percent_off
            )
        },
    )
}
