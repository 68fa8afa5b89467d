package app.graphql

import app.checkout2.BooleanType
import app.checkout2.DeletePaymentTokenOutputType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlTypes
import graphql.GqlVariable

/**
 * Deletes a stored payment token identified by the "public_hash" variable.
 */
object PaymentTokenOperations {
    /**
     * result is declared non-null, so a response always carries a boolean when the output object
     * is present.
     */
    val deletePaymentTokenResultFields = listOf(
        GqlField.Builder("result", GqlTypes.nonNull(BooleanType.type))
            .build()
    )

    val deletePaymentTokenOperations = listOf(
        GqlField.Builder("deletePaymentToken", DeletePaymentTokenOutputType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(GqlVariable("public_hash"), "public_hash")
                        .build()
                )
            )
            .selections(deletePaymentTokenResultFields)
            .build()
    )
}
