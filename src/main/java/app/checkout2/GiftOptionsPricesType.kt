package app.checkout2


import schema.GqlNamedType

class GiftOptionsPricesType {

    companion object {
        /**
         * Created once on first access to the companion and reused thereafter.
         */
        val type: GqlNamedType = ObjectType.Builder("GiftOptionsPrices").build()
    }
}
