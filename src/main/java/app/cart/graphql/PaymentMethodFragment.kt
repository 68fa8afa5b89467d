package app.cart.graphql

import androidx.camera.core.impl.n2_2
import app.type.BooleanType
import app.type.StringType
import app.checkout2.TokenBaseCardAdditionalType
import ja.j_2
import ja.l_2
import ja.p_2

/**
 * Card details are read from "tokenbase_data" through cardFields, next to the method's required
 * code and title.
 */
object PaymentMethodFragment {
    @JvmField
    val cardFields: List<p_2> = listOf(
        j_2.a_2("cc_last4", StringType.type).a(),
        n2_2.f("cc_type", StringType.type)
    )

    /**
     * Only "code" and "title" are wrapped in l_2.b; the purchase order and tokenbase fields are
     * passed without it.
     */
    @JvmField
    val fields: List<p_2> = listOf(
        j_2.a_2("code", l_2.b(StringType.type)).a(),
        n2_2.f("purchase_order_number", StringType.type),
        j_2.a_2("title", l_2.b(StringType.type)).a(),
        n2_2.f("tokenbase_card_id", StringType.type),
        j_2.a_2("tokenbase_save", BooleanType.type).a(),
        j_2.a_2(
            "tokenbase_data",
            TokenBaseCardAdditionalType.type
        ).apply { f = cardFields }
            .a()
    )
}
