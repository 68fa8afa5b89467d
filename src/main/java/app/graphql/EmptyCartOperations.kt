/*
 * Describes the createEmptyCart field, which takes no arguments and returns a nullable string with
 * no sub-selections.
 */
package app.graphql

import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField

object EmptyCartOperations {
    val createEmptyCartOperations = listOf(
        CompiledField.Builder("createEmptyCart", StringScalar.type)
            .build()
    )
}
