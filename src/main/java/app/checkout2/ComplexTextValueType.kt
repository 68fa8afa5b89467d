/*
 * Builds the Apollo schema descriptor for the GraphQL object type ComplexTextValue.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class ComplexTextValueType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ComplexTextValue").build()
    }
}
