/*
 * Builds the Apollo schema descriptor for the GraphQL object type SetGuestEmailOnCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class SetGuestEmailOnCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("SetGuestEmailOnCartOutput").build()
    }
}
