/*
 * Describes the createPaypalExpressToken field, which sends one input object and reads back a
 * token together with the start and edit URLs, all of them nullable strings.
 */
package app.graphql

import app.checkout2.PaypalExpressTokenOutputType
import app.checkout2.PaypalExpressUrlListType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable

object PaypalExpressOperations {
    val paypalStartEditOperations = listOf(
        CompiledField.Builder("start", StringScalar.type)
            .build(),
        CompiledField.Builder("edit", StringScalar.type)
            .build()
    )

    /**
     * paypal_urls is a single object, not a list, and holds one start URL and one edit URL.
     */
    val paypalUrlsOperations = listOf(
        CompiledField.Builder("token", StringScalar.type)
            .build(),
        CompiledField.Builder("paypal_urls", PaypalExpressUrlListType.type)
            .selections(paypalStartEditOperations)
            .build()
    )

    /**
     * The input mixes variables and literals: cart_id, return_url and cancel_url come from
     * operation variables, while code is always paypal_express and express_button is always true.
     * Callers therefore supply only those three variables.
     */
    val createPaypalExpressTokenOperations = listOf(
        CompiledField.Builder("createPaypalExpressToken", PaypalExpressTokenOutputType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("input",
                        mapOf(
                            "cart_id" to CompiledVariable("cart_id"),
                            "code" to "paypal_express",
                            "express_button" to true,
                            "urls" to mapOf(
                                "return_url" to CompiledVariable("return_url"),
                                "cancel_url" to CompiledVariable("cancel_url")
                            )
                        )).build()
                )
            )
            .selections(paypalUrlsOperations)
            .build()
    )
}
