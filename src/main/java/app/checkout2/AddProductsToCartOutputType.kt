package app.checkout2


import schema.GqlNamedType

class AddProductsToCartOutputType {

    companion object {
        /**
         * The name string must match the schema's type name exactly.
         */
        val type: GqlNamedType = ObjectType.Builder("AddProductsToCartOutput").build()
    }
}
