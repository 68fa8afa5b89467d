/*
 * Builds the Apollo schema descriptor for the GraphQL interface CategoryInterface.
 */
package app.checkout2
import com.apollographql.apollo3.api.InterfaceType

class CategoryInterfaceType {

    companion object {
        val type: InterfaceType = InterfaceType.Builder("CategoryInterface").build()
    }
}
