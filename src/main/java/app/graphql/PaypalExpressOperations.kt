package app.graphql

import app.checkout2.PaypalExpressTokenOutputType
import app.checkout2.PaypalExpressUrlListType
import app.checkout2.StringType
import graphql.GqlArgument
import graphql.GqlField
import graphql.GqlVariable

/**
 * Fields for requesting a PayPal Express token and its redirect URLs.
 */
object PaypalExpressOperations {
    val paypalStartEditOperations = listOf(
        GqlField.Builder("start", StringType.type)
            .build(),
        GqlField.Builder("edit", StringType.type)
            .build()
    )

    val paypalUrlsOperations = listOf(
        GqlField.Builder("token", StringType.type)
            .build(),
        GqlField.Builder("paypal_urls", PaypalExpressUrlListType.type)
            .selections(paypalStartEditOperations)
            .build()
    )

    /**
     * Only cart_id and the two URLs come from variables; the method code "paypal_express" and
     * express_button=true are fixed literals written into the query.
     */
    val createPaypalExpressTokenOperations = listOf(
        GqlField.Builder("createPaypalExpressToken", PaypalExpressTokenOutputType.type)
            .arguments(
                listOf(
                    GqlArgument.Builder(
                        mapOf(
                            "cart_id" to GqlVariable("cart_id"),
                            "code" to "paypal_express",
                            "express_button" to true,
                            "urls" to mapOf(
                                "return_url" to GqlVariable("return_url"),
                                "cancel_url" to GqlVariable("cancel_url")
                            )
                        ),
                        "input"
                    ).build()
                )
            )
            .selections(paypalUrlsOperations)
            .build()
    )
}
