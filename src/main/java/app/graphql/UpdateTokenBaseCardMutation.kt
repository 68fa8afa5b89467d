package app.graphql

import app.checkout2.BooleanScalar
import app.checkout2.StringScalar
import app.checkout2.TokenBaseCardType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
/**
 * Matches the create mutation's fields, but the input variable is tokenBaseCardUpdateInput.
 */
internal object UpdateTokenBaseCardMutation {

    val tokenBaseCardFields = listOf(CompiledField.Builder(
        "active",
        BooleanScalar.type
    ).build(),CompiledField.Builder(
        "hash",
        StringScalar.type
    ).build(),CompiledField.Builder(
        "method",
        StringScalar.type
    ).build())

    /**
     * The variable name must match the operation's declared variable, or the input arrives unset.
     */
    val mutationFields = listOf(CompiledField.Builder(
        "updateTokenBaseCard",
        TokenBaseCardType.type
    )
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "input",
                CompiledVariable("tokenBaseCardUpdateInput")
            ) .build()
        )
    )
    .selections(tokenBaseCardFields)
    .build()
    )
}
