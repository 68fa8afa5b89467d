/*
 * Builds the Cart domain model from a GraphQL CartFragment in one nested expression, mapping money
 * fragments with toMoney and products with toProduct. Optional lists (items, item and cart
 * discounts, taxes, coupons, coupon details) drop null entries and become empty when absent.
 * Per-item prices, cart prices, the discounted subtotal and the grand total are required, and a
 * null there throws NullPointerException at !!. Shipping address, method title and amount all come
 * from the first non-null shipping address, and both addresses go through toCartSummary. The
 * payment method is kept only when its code is non-empty, and rewards only when the redeemable
 * bonus cash is non-zero.
 */
package app.cart

import app.cart2.AppliedDiscountData
import app.cart2.Cart
import app.cart2.CartItem
import app.cart2.CartItemPrice
import app.cart2.CartPrice
import app.cart2.CouponDetail
import app.cart2.SelectedPaymentMethod
import app.cart2.TokenBaseData
import app.cart3.CartFragment
import mapper.toMoney
import pricing.BonusCashReward
import pricing.LabeledPrice
import pricing.USD_CURRENCY
import product.mapping.toProduct
import product.mapping.ProductMapper

/**
 * Holds no state; each toCartDetail call builds a fresh Cart from its argument, and toCart imports
 * it to map the cart returned by the payment-method mutation. Item discounts and cart discounts
 * are turned into LabeledPrice lists the same way.
 */
object CartDetailMapper {
/**
 * Map GraphQL CartFragment to Cart domain
 */
fun toCartDetail(fragment: CartFragment): Cart =
    Cart(
        id = fragment.cartId,
        email = fragment.email,

        items = fragment.items
            ?.filterNotNull()
            ?.map { it.cartItemFragment }
            ?.map { itemFragment ->
            CartItem(
                uid = itemFragment.uid,
                quantity = itemFragment.quantity.toInt(),
                product = itemFragment.product.productFragment.toProduct(),
                price=CartItemPrice(
                    perItem= itemFragment.prices!!.cartItemPricesFragment.price.moneyFragment.toMoney(),
                    subTotal=itemFragment.prices.cartItemPricesFragment.row_total.moneyFragment.toMoney(),
                    subTotalIncludingTaxes=itemFragment.prices.cartItemPricesFragment.row_total_including_tax.moneyFragment.toMoney(),
                    totalItemDiscount= itemFragment.prices?.cartItemPricesFragment?.total_item_discount?.moneyFragment?.let { amt ->
                        amt.toMoney()
                    },
                    discounts = itemFragment.prices
                        ?.cartItemPricesFragment
                        ?.discounts
                        ?.filterNotNull()
                        ?.map { it.discountFragment }?.map { discountfragment->
                            LabeledPrice(
                                amount = discountfragment.amount.moneyFragment.toMoney(),
                                label =discountfragment.label
                            )
                        }.orEmpty()
                ) ,
                availabilityCode= itemFragment.product.productFragment.availablity_shipipping,
                appliedDiscountData = itemFragment.applied_discount_data?.let { dis->
                    AppliedDiscountData(dis.regular_price?.toFloat(), dis.coupon_detail?.let { couponDetailList->
                        couponDetailList.filterNotNull().map { coup->
                            CouponDetail(coup.coupon_applied_amount?.toFloat(), coup.coupon_code, coup.label, coup.type)
                        }
                    }.orEmpty())
                }
            )
            }.orEmpty(),
        price = fragment.prices!!
            .cartPricesFragment
            .let { priceFragment ->
                CartPrice(
                    subtotal = priceFragment
                        .subtotalWithDiscountExcludingTax!!
                        .moneyFragment
                        .toMoney(),
                    taxes = priceFragment.appliedTaxes?.filterNotNull()
                        ?.map { it.cartTaxItemFragment }
                        ?.map { itemFragment ->
                            LabeledPrice(
                                amount = itemFragment.amount.moneyFragment.toMoney(),
                                label =itemFragment.label
                            )
                        }.orEmpty(),
                    discounts = priceFragment
                        .discounts
                        ?.filterNotNull()
                        ?.map { it.discountFragment }?.map { discountfragment->
                            LabeledPrice(
                                amount = discountfragment.amount.moneyFragment.toMoney(),
                                label =discountfragment.label
                            )
                        }.orEmpty(),
                    grandTotal = priceFragment.grandTotal!!.moneyFragment.toMoney(),
                )
            },
        couponCodes = fragment.appliedCoupons?.filterNotNull()?.map { it.code } ?: emptyList(),
        appliedReward = fragment.appliedRewardPoints?.money?.moneyFragment?.toMoney(),
        shippingAddress = fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.cartAddressFragment?.let { toCartSummary(it) },
        shippingInfo =fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.selectedShippingMethod?.methodTitle,
        totalQuantity = fragment.totalQuantity.toInt(),
        billingAddress =fragment.billingAddress?.cartAddressFragment?.let { toCartSummary(it) },
        shippingAmount = fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.selectedShippingMethod?.amount?.moneyFragment?.toMoney(),
        selectedPaymentMethod = fragment.selectedPaymentMethod?.selectedPaymentMethodFragment?.takeIf { it.code.isNotEmpty() }?.let {payment->
            SelectedPaymentMethod(
            code = payment.code,
                purchaseOrderNumber = payment.purchase_order_number,
                title = payment.title,
                tokenbaseCardId = payment.tokenbase_card_id.orEmpty(),
                tokenBaseData =payment.tokenbase_data?.let {
                    // Built only when tokenbase_data is present, from the card's last four digits
                    // and type in that order; when it is absent the field is null, while a missing
                    // tokenbase_card_id becomes an empty string instead.
                    TokenBaseData(it.cc_last4, it.cc_type)
                }
            )
        },
        rewards = fragment.bonuscashRedeemable?.toDouble()?.takeIf { it != 0.0 }?.let {
            // Reached only when bonuscashRedeemable is present and not 0.0, and that value becomes
            // the applied reward. Available and earnable fall back to BonusCashReward.ZERO when
            // null. All three are in USD and pass through Double to Float; for example, redeemable
            // 5 with a null amount gives applied 5.0 and available ZERO.
            Cart.Rewards(
                available = fragment.bonuscashAmount?.toDouble()?.let { amount -> BonusCashReward(amount.toFloat(), USD_CURRENCY) } ?: BonusCashReward.ZERO,
                earnable = fragment.bonuscashEarnable?.toDouble()?.let { amount -> BonusCashReward(amount.toFloat(), USD_CURRENCY) } ?: BonusCashReward.ZERO,
                applied =  BonusCashReward(it.toFloat(), USD_CURRENCY)
        ) },
        totalSavings = fragment.totalSavings?.moneyFragment?.toMoney(),

        )
}
