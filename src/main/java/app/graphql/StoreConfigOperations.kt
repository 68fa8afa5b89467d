package app.graphql

import app.cart.graphql.FreeShippingQueryFields
import app.checkout2.StoreConfigType
import app.checkout2.StringType
import graphql.GqlField
import graphql.GqlInlineFragment
import graphql.GqlTypes

/**
 * Store configuration fields used for free shipping.
 */
object StoreConfigOperations {
    /**
     * FreeShippingQueryFields is applied only when the response type resolves to StoreConfig.
     */
    val storeConfigFields = listOf(
        GqlField.Builder("__typename", GqlTypes.nonNull(StringType.type))
            .build(),
        GqlInlineFragment.Builder("StoreConfig", listOf("StoreConfig"))
            .selections(FreeShippingQueryFields.freeShippingFields)
            .build()
    )

    val storeConfigOperations = listOf(
        GqlField.Builder("storeConfig", StoreConfigType.type)
            .selections(storeConfigFields)
            .build()
    )
}
