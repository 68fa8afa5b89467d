/*
 * One cart line linking a product to quantity, price and optional discounts.
 */
package app.cart2

import model.Product

data class CartItem(
    val product: Product,
    val quantity: Int,
    val uid: String,
    val price: CartItemPrice,
    val availabilityCode: Int?,
    val appliedDiscountData: AppliedDiscountData?
)
