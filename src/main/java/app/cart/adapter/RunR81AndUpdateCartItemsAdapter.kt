package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.Data2
import app.cart.mutation.UpdateProductsInCartMutation.RunR81
import app.cart.mutation.UpdateProductsInCartMutation.UpdateCartItems
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the UpdateProductsInCart data: the "runR81" and "updateCartItems" results, both
 * nullable.
 */
object RunR81AndUpdateCartItemsAdapter : b_2<Data2> {
    val RESPONSE_NAMES = listOf("runR81", "updateCartItems")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var runR81: RunR81? = null
        var updateCartItems: UpdateCartItems? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Each field is independently nullable, so one result can be missing without
                // dropping the other.
                0 -> runR81 = d_2.b(e0_2(R81ResponseAdapter7, false)).e(reader, customScalarAdapters)
                1 -> updateCartItems = d_2.b(e0_2(CartWrapperAdapter4, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(runR81, updateCartItems)
    }

    /**
     * Written in RESPONSE_NAMES order; null fields are still emitted under their keys.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("runR81")
        d_2.b(e0_2(R81ResponseAdapter7, false)).k(writer, customScalarAdapters, value.runR81)

        writer.R1("updateCartItems")
        d_2.b(e0_2(CartWrapperAdapter4, false)).k(writer, customScalarAdapters, value.updateCartItems)
    }
}
