/*
 * Selects a payment method: required code and title, optional purchase order and stored-card
 * fields, and a nested tokenbase_data object.
 */
package app.cart.graphql

import app.checkout2.BooleanScalar
import app.checkout2.StringScalar
import app.checkout2.TokenBaseCardAdditionalType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object PaymentMethodFragment {
    /**
     * tokenbase_data is selected without __typename or an inline fragment, so its two nullable
     * card fields are read directly on TokenBaseCardAdditionalType.
     */
    @JvmField
    val cardFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("cc_last4", StringScalar.type).build(),
        CompiledField.Builder("cc_type", StringScalar.type).build()
    )

    /**
     * tokenbase_card_id, tokenbase_save and tokenbase_data may all be null, so a method without a
     * stored card still fits this selection.
     */
    @JvmField
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("code", StringScalar.type.notNull()).build(),
        CompiledField.Builder("purchase_order_number", StringScalar.type).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("tokenbase_card_id", StringScalar.type).build(),
        CompiledField.Builder("tokenbase_save", BooleanScalar.type).build(),
        CompiledField.Builder(
            "tokenbase_data",
            TokenBaseCardAdditionalType.type
        ).selections(cardFields).build()
    )
}
