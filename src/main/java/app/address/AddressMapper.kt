package app.address

import app.productprice.ProductPriceFragment
import pricing.Discount
import pricing.Price
import util.checkNotNullFromApi
fun ProductPriceFragment.toAddress(): Price {
    // Regular and sale prices must be present in the response; discount is optional and stays null
    // without a fragment.
    return Price(
        regular = this.regularPrice.value.checkNotNullFromApi(),
        sale = this.finalPrice.value.checkNotNullFromApi(),
        discount = this.discount?.productDiscountFragment?.let {
            // A discount can carry only one of amountOff or percentageOff, since each is nullable.
            Discount(
                amountOff = it.amountOff?.toFloat(),
                percentageOff = it.percentOff
            )
        },
    )
}
