package app.graphql

import app.checkout2.BooleanScalar
import app.checkout2.StringScalar
import app.checkout2.TokenBaseCardType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
/**
 * Selection set for createTokenBaseCard; the whole input object comes from the
 * tokenBaseCardCreateInput variable.
 */
internal object CreateTokenBaseCardMutation {

    /**
     * Every field here is nullable, so a partly empty card result parses without error.
     */
    val tokenFields = listOf(CompiledField.Builder(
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
     * The argument is named input but bound to the variable tokenBaseCardCreateInput, so the
     * operation must declare that variable name.
     */
    val mutationFields = listOf(CompiledField.Builder(
        "createTokenBaseCard",
        TokenBaseCardType.type
    )
    .arguments(
        listOf(
            CompiledArgument.Builder(
                "input",
                CompiledVariable("tokenBaseCardCreateInput")
            ) .build()
        )
    )
    .selections(
        tokenFields
    )
    .build()
    )
}
