package app.cart.adapter

import app.cart.mutation.CartQuantityQuery.Cart
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a cart's total quantity as a Double.
 */
object TotalQuantityAdapter : b_2<Cart> {
    private val RESPONSE_NAMES = listOf<String>("total_quantity")
    override fun e(reader: f_2, customScalarAdapters: r_2): Cart {
        var totalQuantity: Double? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> totalQuantity = d_2.c.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws if total_quantity was missing; a zero value is kept.
        return Cart(totalQuantity = totalQuantity!!)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Cart) {
        writer.R1("total_quantity")
        d_2.c.k(writer, customScalarAdapters, value.totalQuantity)
    }
}
