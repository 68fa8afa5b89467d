/*
 * Builds the Apollo schema descriptor for the GraphQL object type CategoryResult.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class CategoryResultType {

    companion object {
        val type: ObjectType = ObjectType.Builder("CategoryResult").build()
    }
}
