/*
 * Builds the Apollo schema descriptor for the GraphQL object type AppliedCoupon.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class AppliedCouponType {

    companion object {
        val type: ObjectType = ObjectType.Builder("AppliedCoupon").build()
    }
}
