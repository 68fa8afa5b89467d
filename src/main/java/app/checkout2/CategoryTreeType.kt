/*
 * Builds the CategoryTree object type descriptor, which implements both the CategoryInterface and
 * RoutableInterface descriptors defined in this package.
 */
package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class CategoryTreeType {
    companion object {
        val type = ObjectType.Builder("CategoryTree").interfaces(
            listOf(
                CategoryInterfaceType.type,
                RoutableInterfaceType.type
            )
        ).build()
    }
}
