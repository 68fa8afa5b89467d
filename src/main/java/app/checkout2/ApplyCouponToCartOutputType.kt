package app.checkout2


import schema.GqlNamedType

class ApplyCouponToCartOutputType {

    companion object {
        /**
         * Built once when the companion first loads, then reused everywhere.
         */
        val type: GqlNamedType = ObjectType.Builder("ApplyCouponToCartOutput").build()
    }
}
