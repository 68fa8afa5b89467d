/*
 * Builds the Apollo schema descriptor for the GraphQL object type Country.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class CountryType {

    companion object {
        val type: ObjectType = ObjectType.Builder("Country").build()
    }
}
