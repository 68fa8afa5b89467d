/*
 * Describes the deletePaymentToken field. It takes the token's public_hash from the operation
 * variable of the same name and reads back a non-null Boolean result.
 */
package app.graphql

import app.checkout2.BooleanScalar
import app.checkout2.DeletePaymentTokenOutputType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object PaymentTokenOperations {
    /**
     * result is non-null but its parent output is nullable, so a missing result turns the whole
     * deletePaymentToken output null.
     */
    val deletePaymentTokenResultFields = listOf(
        CompiledField.Builder("result", BooleanScalar.type.notNull())
            .build()
    )

    val deletePaymentTokenOperations = listOf(
        CompiledField.Builder("deletePaymentToken", DeletePaymentTokenOutputType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("public_hash", CompiledVariable("public_hash"))
                        .build()
                )
            )
            .selections(deletePaymentTokenResultFields)
            .build()
    )
}
