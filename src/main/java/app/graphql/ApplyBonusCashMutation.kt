package app.graphql

import app.checkout2.BonusCashOutputType
import app.checkout2.BooleanScalar
import app.checkout2.RunR81OutputType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
/**
 * Selections for applyBonusCash; only success and message come back, not the updated cart.
 */
internal object ApplyBonusCashMutation {

    val r81ResponseFields = listOf(CompiledField.Builder(
        "r81_response",
        StringScalar.type
    ).build())

    val successMessageFields = listOf(
        CompiledField.Builder(
            "success",
            BooleanScalar.type
        ).build(),
        CompiledField.Builder(
            "message",
            StringScalar.type
        ).build()
    )

    val mutationFields = listOf(CompiledField.Builder(
        "runR81",
        RunR81OutputType.type
    )
    .selections(r81ResponseFields)
    .build(),CompiledField.Builder("applyBonusCash", BonusCashOutputType.type)
    .arguments(
        listOf<CompiledArgument>(
			CompiledArgument.Builder("input",
				mapOf(
					Pair<String, Any>("masked_cart_id", CompiledVariable("cartId")),
                	Pair<String, Any>("bonuscash_amount", CompiledVariable("bonusCashAmount")),
                	Pair<String, Any>("apply_bonuscash", CompiledVariable("apply")),
                )).build()
        )
    )
    .selections(successMessageFields)
    .build())
}
