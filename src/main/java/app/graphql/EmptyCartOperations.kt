package app.graphql

import app.checkout2.StringType
import graphql.GqlField

/**
 * createEmptyCart is a scalar field, so it carries no selection set.
 */
object EmptyCartOperations {
    val createEmptyCartOperations = listOf(
        GqlField.Builder("createEmptyCart", StringType.type)
            .build()
    )
}
