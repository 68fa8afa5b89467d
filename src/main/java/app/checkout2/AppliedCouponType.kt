package app.checkout2


import schema.GqlNamedType

class AppliedCouponType {

    companion object {
        /**
         * Created lazily with the companion, then shared by every reference.
         */
        val type: GqlNamedType = ObjectType.Builder("AppliedCoupon").build()
    }
}
