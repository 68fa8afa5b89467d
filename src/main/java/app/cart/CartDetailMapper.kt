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
import money.BonusCashAmount
import money.BonusCashReward
import money.USD_CURRENCY
import product.mapping.ProductMapper
/**
 * Map GraphQL CartFragment to Cart domain
 */
fun toCartDetail(fragment: CartFragment): Cart =
    Cart(
        cartId = fragment.cartId,
        email = fragment.email,

        cartItems = fragment.items
            ?.filterNotNull()
            ?.map { it.cartItemFragment }
            ?.map { itemFragment ->
            CartItem(
                cartItemId = itemFragment.uid,
                quantity = itemFragment.quantity.toInt(),
                product = ProductMapper.toProduct(itemFragment.product.productFragment),
                prices=CartItemPrice(
                    price= itemFragment.prices!!.cartItemPricesFragment.price.moneyFragment.toMoney(),
                    rowTotal=itemFragment.prices.cartItemPricesFragment.rowTotal.moneyFragment.toMoney(),
                    rowTotalIncludingTax=itemFragment.prices.cartItemPricesFragment.rowTotalIncludingTax.moneyFragment.toMoney(),
                    totalItemDiscount= itemFragment.prices?.cartItemPricesFragment?.totalItemDiscount?.moneyFragment?.let { amt ->
                        amt.toMoney()
                    },
                    discounts = itemFragment.prices
                        ?.cartItemPricesFragment
                        ?.discounts
                        ?.filterNotNull()
                        ?.map { it.discountFragment }?.map { discountfragment->
                            BonusCashAmount(
                                amount = discountfragment.amount.moneyFragment.toMoney(),
                                label =discountfragment.label
                            )
                        }.orEmpty()
                ) ,
                availabilityCode= itemFragment.product.productFragment.availabilityCode,
                appliedDiscountData = itemFragment.appliedDiscountData?.let { dis->
                    AppliedDiscountData(dis.regularPrice?.toFloat(), dis.couponDetail?.let { couponDetailList->
                        couponDetailList.filterNotNull().map { coup->
                            CouponDetail(coup.couponAppliedAmount?.toFloat(), coup.couponCode, coup.label, coup.type)
                        }
                    }.orEmpty())
                }
            )
            }.orEmpty(),
        cartPrice = fragment.prices!!
            .cartPricesFragment
            .let { priceFragment ->
                CartPrice(
                    subtotalWithDiscountExcludingTax = priceFragment
                        .subtotalWithDiscountExcludingTax!!
                        .moneyFragment
                        .toMoney(),
                    appliedTaxes = priceFragment.appliedTaxes?.filterNotNull()
                        ?.map { it.cartTaxItemFragment }
                        ?.map { itemFragment ->
                            BonusCashAmount(
                                amount = itemFragment.amount.moneyFragment.toMoney(),
                                label =itemFragment.label
                            )
                        }.orEmpty(),
                    discounts = priceFragment
                        .discounts
                        ?.filterNotNull()
                        ?.map { it.discountFragment }?.map { discountfragment->
                            BonusCashAmount(
                                amount = discountfragment.amount.moneyFragment.toMoney(),
                                label =discountfragment.label
                            )
                        }.orEmpty(),
                    grandTotal = priceFragment.grandTotal!!.moneyFragment.toMoney(),
                )
            },
        appliedCoupons = fragment.appliedCoupons?.filterNotNull()?.map { it.code } ?: emptyList(),
        appliedRewardPoints = fragment.appliedRewardPoints?.money?.moneyFragment?.toMoney(),
        shippingAddress = fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.cartAddressFragment?.let { toCartSummary(it) },
        shippingInfo =fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.selectedShippingMethod?.methodTitle,
        totalQuantity = fragment.totalQuantity.toInt(),
        billingAddress =fragment.billingAddress?.cartAddressFragment?.let { toCartSummary(it) },
        shippingAmount = fragment.shippingAddresses.filterNotNull().firstOrNull()?.shippingCartAddressesFragment?.selectedShippingMethod?.amount?.moneyFragment?.toMoney(),
        selectedPaymentMethod = fragment.selectedPaymentMethod?.selectedPaymentMethodFragment?.takeIf { it.code.isNotEmpty() }?.let {payment->
            SelectedPaymentMethod(
            code = payment.code,
                purchaseOrderNumber = payment.purchaseOrderNumber,
                title = payment.title,
                tokenbaseCardId = payment.tokenbaseCardId.orEmpty(),
                tokenBaseData =payment.tokenbaseData?.let {
                    // Only the card's last four digits and its type are kept.
                    TokenBaseData(it.ccLast4, it.ccType)
                }
            )
        },
        rewards = fragment.bonuscashRedeemable?.toDouble()?.takeIf { it != 0.0 }?.let {
            // A rewards block is built only when the redeemable amount is present and not 0.0;
            // otherwise rewards is null.
            Cart.Rewards(
                redeemablePoints = fragment.bonuscashAmount?.toDouble()?.let { amount -> BonusCashReward(amount.toFloat(), USD_CURRENCY) } ?: BonusCashReward.ZERO,
                earnablePoints = fragment.bonuscashEarnable?.toDouble()?.let { amount -> BonusCashReward(amount.toFloat(), USD_CURRENCY) } ?: BonusCashReward.ZERO,
                appliedPoints =  BonusCashReward(it.toFloat(), USD_CURRENCY)
        ) },
        totalSavings = fragment.totalSavings?.moneyFragment?.toMoney(),

        )
