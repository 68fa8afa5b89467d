package app.cart.adapter

import app.cart.mutation.SetPaymentMethodAndPlaceOrderMutation.SelectedPaymentMethod
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for SelectedPaymentMethod; both "code" and "title" must be present.
 */
object CodeTitleAdapter : b_2<SelectedPaymentMethod> {
    val RESPONSE_NAMES = listOf("code", "title")

    override fun e(reader: f_2, customScalarAdapters: r_2): SelectedPaymentMethod {
        var code: String? = null
        var title: String? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> code = d_2.a.e(reader, customScalarAdapters)
                1 -> title = d_2.a.e(reader, customScalarAdapters)
                else -> return SelectedPaymentMethod(code!!, title!!)
            }
        }
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: SelectedPaymentMethod) {
        writer.R1("code")
        d_2.a.k(writer, customScalarAdapters, value.code)

        writer.R1("title")
        d_2.a.k(writer, customScalarAdapters, value.title)
    }
}
