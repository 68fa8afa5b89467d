package app.checkout2


import schema.GqlNamedType

class CountryType {

    companion object {
        /**
         * The name must equal the schema type's name, case included.
         */
        val type: GqlNamedType = ObjectType.Builder("Country").build()
    }
}
