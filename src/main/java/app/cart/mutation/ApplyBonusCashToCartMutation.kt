/*
 * Describes the Apollo mutation that applies a BonusCash amount to a cart, with the apply flag
 * passed through, and sends runR81 in the same request. The three constructor values are written
 * as variables and placed into an inline input object in document().
 * RunR81BonusCashMutationAdapter reads the reply, which holds only a success flag and a message,
 * not the cart.
 */
package app.cart.mutation

import app.cart.adapter.RunR81BonusCashMutationAdapter
import app.checkout2.MutationType
import app.graphql.ApplyBonusCashMutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Applies BonusCash to the cart; [apply] is sent as `apply_bonuscash`.
 */
data class ApplyBonusCashToCartMutation(
    val cartId: String,
    val bonusCashAmount: String,
    val apply: Boolean,
) : Mutation<ApplyBonusCashToCartMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        writer.name("cartId")
        StringAdapter.toJson(writer, customScalarAdapters, cartId)
        // The amount is sent as a String to match the String! type of $bonusCashAmount, so any
        // number formatting is left to the caller.
        writer.name("bonusCashAmount")
        StringAdapter.toJson(writer, customScalarAdapters, bonusCashAmount)
        writer.name("apply")
        BooleanAdapter.toJson(writer, customScalarAdapters, apply)
    }

    override fun id(): String =
        "1a7ac1373209e4e5ad09c281e64cf73a803560c23d53c9281e3937597d2369da"

    /**
     * The variables are not sent as one input object; the document builds the input inline,
     * mapping cartId to masked_cart_id, bonusCashAmount to bonuscash_amount and apply to
     * apply_bonuscash.
     */
    override fun document(): String = """mutation ApplyBonusCashToCart(${'$'}cartId: String!, ${'$'}bonusCashAmount: String!, ${'$'}apply: Boolean!) { runR81 { r81_response } applyBonusCash(input: { masked_cart_id: ${'$'}cartId bonuscash_amount: ${'$'}bonusCashAmount apply_bonuscash: ${'$'}apply } ) { success message } }"""

    override fun name(): String = "ApplyBonusCashToCart"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type).apply {
            selections(ApplyBonusCashMutation.mutationFields)
        }.build()

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(RunR81BonusCashMutationAdapter, false)

    data class Data(
        val runR81: RunR81?,
        val applyBonusCash: ApplyBonusCash?,
    ) : Mutation.Data

    data class RunR81(val r81_response: String?)

    /**
     * Both fields are nullable, so a missing success value has to be told apart from false when
     * deciding whether the amount was applied.
     */
    data class ApplyBonusCash(
        val success: Boolean?,
        val message: String?,
    )
}
