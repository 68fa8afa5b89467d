package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the [CartFragment]
 */
object CartDataAdapter : b_2<CartFragment> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf(
        "id", "email", "total_quantity", "applied_coupons", "items", "prices",
        "selected_payment_method", "shipping_addresses", "billing_address",
        "applied_reward_points", "bonuscash_amount", "bonuscash_earnable", "bonuscash_redeemable",
        "total_savings"
    )

    /**
     * Map from json to [CartFragment] type
     */
    fun read(reader: f_2, customScalarAdapters: r_2): CartFragment {
        // All fields start null; only id, total_quantity and shipping_addresses are forced
        // non-null when the cart is built.
        var cartId: String? = null
        var email: String? = null
        var totalQuantity: Double? = null
        var appliedCoupons: List<CartFragment.AppliedCoupon?>? = null
        var items: List<CartFragment.CartItem?>? = null
        var prices: CartFragment.Prices? = null
        var selectedPaymentMethod: CartFragment.SelectedPaymentMethod? = null
        var shippingAddresses: List<CartFragment.Category?>? = null
        var billingAddress: CartFragment.BillingAddress? = null
        var appliedRewardPoints: CartFragment.AppliedRewardPoints? = null
        var bonuscashAmount: Double? = null
        var bonuscashEarnable: Double? = null
        var bonuscashRedeemable: Double? = null
        var totalSavings: CartFragment.TotalSavings? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES, so changing the list order means
            // renumbering these branches to match.
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> cartId = d_2.a.e(reader, customScalarAdapters)
                // Email is read with a different scalar adapter from id, and may stay null.
                1 -> email = d_2.f.e(reader, customScalarAdapters)
                2 -> totalQuantity =
                    d_2.c.e(reader, customScalarAdapters)
                // Applied coupons use three wrapper levels, reading as a list that may be null
                // whose elements may each be null.
                3 -> appliedCoupons =
                    d_2.b(
                        d_2.a(
                            d_2.b(
                                e0_2(AppliedCouponAdapter, false)
                            )
                        )
                    )
                        .e(reader, customScalarAdapters)
                // Items use the same three wrapper levels as coupons, but the element adapter is
                // wrapped with true.
                4 -> items =
                    d_2.b(
                        d_2.a(
                            d_2.b(
                                e0_2(ItemDetailsAdapter, true)
                            )
                        )
                    )
                        .e(reader, customScalarAdapters)
                5 -> prices =
                    d_2.b(e0_2(TypenameGroupAdapter, true))
                        .e(reader, customScalarAdapters)
                6 -> selectedPaymentMethod =
                    d_2.b(
                        e0_2(
                            TypenameSelectedPaymentAdapter,
                            true
                        )
                    ).e(reader, customScalarAdapters)
                // Shipping addresses have no outer wrapper, unlike coupons and items, matching the
                // !! applied to them when the cart is built.
                7 -> shippingAddresses =
                    d_2.a(
                        d_2.b(
                            e0_2(TypenameCategoryAdapter, true)
                        )
                    ).e(reader, customScalarAdapters)
                8 -> billingAddress =
                    d_2.b(e0_2(BillingAddressAdapter, true))
                        .e(reader, customScalarAdapters)
                9 -> appliedRewardPoints =
                    d_2.b(e0_2(RewardPointsAdapter, false))
                        .e(reader, customScalarAdapters)
                // Each of the three bonus cash amounts uses the same scalar adapter and may remain
                // null.
                10 -> bonuscashAmount =
                    d_2.g.e(reader, customScalarAdapters)
                11 ->
                    bonuscashEarnable =
                        d_2.g.e(reader, customScalarAdapters)
                12 -> bonuscashRedeemable =
                    d_2.g.e(reader, customScalarAdapters)
                13 -> totalSavings =
                    d_2.b(e0_2(ProductAdapter2, true))
                        .e(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response missing id, total_quantity or shipping_addresses throws here; every other
        // field may be null.
        return CartFragment(
            cartId!!,
            email,
            totalQuantity!!,
            appliedCoupons,
            items,
            prices,
            selectedPaymentMethod,
            shippingAddresses!!,
            billingAddress,
            appliedRewardPoints,
            bonuscashAmount,
            bonuscashEarnable,
            bonuscashRedeemable,
            totalSavings
        )
    }

    /**
     * Maps  cartFragment to json
     */
    fun write(writer: g_2, customScalarAdapters: r_2, cartFragment: CartFragment) {
        // Every key is written even when its value is null, in RESPONSE_NAMES order.
        writer.R1("id")
        d_2.a.k(writer, customScalarAdapters, cartFragment.cartId)
        writer.R1("email")
        d_2.f.k(writer, customScalarAdapters, cartFragment.email)
        writer.R1("total_quantity")
        d_2.c.k(writer, customScalarAdapters, cartFragment.totalQuantity)
        writer.R1("applied_coupons")
        d_2.b(d_2.a(d_2.b(e0_2(AppliedCouponAdapter, false)))).k(
            writer,
            customScalarAdapters,
            cartFragment.appliedCoupons
        )
        writer.R1("items")
        d_2.b(d_2.a(d_2.b(e0_2(ItemDetailsAdapter, true)))).k(
            writer,
            customScalarAdapters,
            cartFragment.items
        )
        writer.R1("prices")
        d_2.b(e0_2(TypenameGroupAdapter, true)).k(
            writer,
            customScalarAdapters,
            cartFragment.prices
        )
        writer.R1("selected_payment_method")
        d_2.b(e0_2(TypenameSelectedPaymentAdapter, true)).k(
            writer, customScalarAdapters, cartFragment.selectedPaymentMethod
        )
        writer.R1("shipping_addresses")
        d_2.a(d_2.b(e0_2(TypenameCategoryAdapter, true))).k(
            writer,
            customScalarAdapters,
            cartFragment.shippingAddresses
        )
        writer.R1("billing_address")
        d_2.b(e0_2(BillingAddressAdapter, true)).k(
            writer,
            customScalarAdapters,
            cartFragment.billingAddress
        )
        writer.R1("applied_reward_points")
        d_2.b(e0_2(RewardPointsAdapter, false)).k(
            writer, customScalarAdapters, cartFragment.appliedRewardPoints
        )
        writer.R1("bonuscash_amount")
        d_2.g.k(writer, customScalarAdapters, cartFragment.bonuscashAmount)
        writer.R1("bonuscash_earnable")
        d_2.g.k(writer, customScalarAdapters, cartFragment.bonuscashEarnable)
        writer.R1("bonuscash_redeemable")
        d_2.g.k(writer, customScalarAdapters, cartFragment.bonuscashRedeemable)
        writer.R1("total_savings")
        d_2.b(e0_2(ProductAdapter2, true)).k(
            writer,
            customScalarAdapters, cartFragment.totalSavings
        )
    }
}
