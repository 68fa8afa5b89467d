package app.format

import android.content.Context
import app.cart2.Cart
import com.eldenex.android.R
import pricing.BonusCashReward

interface ListFormatter {

    /**
     * Turns a list of any element type into a single string.
     */
    fun format(list: List<*>): String

    companion object {
        /**
         * The order summary's shipping line for [cart]: with [isEverythingOver] a known shipping
         * amount is shown even when zero (else TBD); otherwise an amount of 0.005 or less is free, a
         * known amount is shown as a price, and with no amount the cart ships free once its
         * subtotal reaches [minAmount] (TBD below it or with no threshold).
         */
        fun formatSummary(cart: Cart, context: Context, minAmount: Float?, isEverythingOver: Boolean?): String {
            val shippingAmount = cart.shippingAmount
            return when {
                isEverythingOver == true -> shippingAmount?.let { BonusCashReward.format(it) } ?: context.getString(R.string.tbd)
                shippingAmount != null ->
                    if (shippingAmount.amount <= 0.005) context.getString(R.string.free) else BonusCashReward.format(shippingAmount)
                minAmount != null ->
                    if (cart.price.subtotal.amount >= minAmount) context.getString(R.string.free) else context.getString(R.string.tbd)
                else -> context.getString(R.string.tbd)
            }
        }
    }
}
