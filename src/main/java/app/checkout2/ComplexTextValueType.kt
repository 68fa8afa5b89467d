package app.checkout2


import schema.GqlNamedType

class ComplexTextValueType {

    companion object {
        /**
         * A shared instance, created on the companion's first access.
         */
        val type: GqlNamedType = ObjectType.Builder("ComplexTextValue").build()
    }
}
