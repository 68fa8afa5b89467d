/*
 * Selection list requesting the free shipping subtotal and shipping amount, both as nullable
 * strings.
 */
package app.cart.graphql

import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object FreeShippingQueryFields {
    /**
     * Exposed to Java as a static field.
     */
    @JvmField
    val freeShippingFields = listOf<CompiledSelection>(
        CompiledField.Builder("free_shipping_subtotal", StringScalar.type).build(),
        CompiledField.Builder("shipping_amount", StringScalar.type).build()
    )
}
