package app.checkout2


import schema.GqlNamedType

class ProductPriceType {

    companion object {
        /**
         * A single shared instance, created once when the companion first loads.
         */
        val type: GqlNamedType = ObjectType.Builder("ProductPrice").build()
    }
}
