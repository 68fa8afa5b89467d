package app.cart.adapter

import app.cart.mutation.ApplyCouponToCartMutation.ApplyCouponToCartData
import app.cart.mutation.ApplyCouponToCartMutation.Data2
import app.cart.mutation.ApplyCouponToCartMutation.RunR81
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Response adapter for the coupon mutation; both fields are nullable, so a response carrying
 * neither still yields a Data2 with two nulls.
 */
object ApplyCouponMutationAdapter : b_2<Data2> {
    private val RESPONSE_NAMES = listOf("runR81", "applyCouponToCart")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var runR81: RunR81? = null
        var applyCouponToCart: ApplyCouponToCartData? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Index 0 matches the first entry of RESPONSE_NAMES; reordering that list without
                // these branches would store each field in the wrong variable.
                0 -> runR81 = d_2.b(e0_2(R81ResponseAdapter5, false))
                    .e(reader, customScalarAdapters)
                1 -> applyCouponToCart = d_2.b(e0_2(CartQueryAdapter2, false))
                    .e(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Any index outside the list ends the loop, so unmatched names never reach here.
        return Data2(runR81, applyCouponToCart)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("runR81")
        d_2.b(e0_2(R81ResponseAdapter5, false))
            .k(writer, customScalarAdapters, value.runR81)
        writer.R1("applyCouponToCart")
        d_2.b(e0_2(CartQueryAdapter2, false))
            .k(writer, customScalarAdapters, value.applyCouponToCart)
    }
}
