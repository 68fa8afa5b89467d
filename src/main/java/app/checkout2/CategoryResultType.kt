package app.checkout2


import schema.GqlNamedType

class CategoryResultType {

    companion object {
        /**
         * The type name is case-sensitive and must match the schema exactly.
         */
        val type: GqlNamedType = ObjectType.Builder("CategoryResult").build()
    }
}
