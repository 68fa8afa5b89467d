package app.checkout2

import schema.GqlNamedType

class CategoryTreeType {
    companion object {
        val type = GqlNamedType.Builder("CategoryTree").run {
            // Reading both interface types initialises their companions before this type is built.
            possibleTypes = listOf(
                CategoryInterfaceType.type,
                RoutableInterfaceType.type
            )
            build()
        }
    }
}
