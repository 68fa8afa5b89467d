package app.checkout2
import com.apollographql.apollo3.api.ObjectType

class CategoryTreeType {
    companion object {
        val type = ObjectType.Builder("CategoryTree").run {
            // Reading both interface types initialises their companions before this type is built.
            possibleTypes = listOf(
                CategoryInterfaceType.type,
                RoutableInterfaceType.type
            )
            build()
        }
    }
}
