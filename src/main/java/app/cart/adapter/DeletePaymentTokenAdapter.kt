package app.cart.adapter

import app.cart.mutation.DeletePaymentTokenMutation
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Wraps the "deletePaymentToken" root field, which may be null.
 */
object DeletePaymentTokenAdapter : b_2<DeletePaymentTokenMutation.Data2> {
    val RESPONSE_NAMES = listOf("deletePaymentToken")

    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): DeletePaymentTokenMutation.Data2 {
        var deletePaymentToken: DeletePaymentTokenMutation.DeletePaymentToken? = null

        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // d_2.b accepts a null result; a non-null result is read by BooleanResultAdapter.
                0 -> deletePaymentToken = d_2.b(e0_2(BooleanResultAdapter, false)).e(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An absent key leaves deletePaymentToken null rather than throwing.
        return DeletePaymentTokenMutation.Data2(
            deletePaymentToken = deletePaymentToken
        )
    }

    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        value: DeletePaymentTokenMutation.Data2
    ) {
        writer.R1("deletePaymentToken")
        d_2.b(e0_2(BooleanResultAdapter, false)).k(writer, customScalarAdapters, value.deletePaymentToken)
    }
}
