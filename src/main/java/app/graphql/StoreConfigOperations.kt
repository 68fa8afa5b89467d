/*
 * Describes the storeConfig field, a nullable object read through __typename and a StoreConfig
 * fragment that holds the free-shipping fields. It takes no arguments, so it always refers to the
 * same field.
 */
package app.graphql

import app.cart.graphql.FreeShippingQueryFields
import app.checkout2.StoreConfigType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.notNull

object StoreConfigOperations {
    val storeConfigFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull())
            .build(),
        CompiledFragment.Builder("StoreConfig", listOf("StoreConfig"))
            .selections(FreeShippingQueryFields.freeShippingFields)
            .build()
    )

    val storeConfigOperations = listOf(
        CompiledField.Builder("storeConfig", StoreConfigType.type)
            .selections(storeConfigFields)
            .build()
    )
}
