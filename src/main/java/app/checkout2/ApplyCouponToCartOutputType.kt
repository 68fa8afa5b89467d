/*
 * Builds the Apollo schema descriptor for the GraphQL object type ApplyCouponToCartOutput.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class ApplyCouponToCartOutputType {

    companion object {
        val type: ObjectType = ObjectType.Builder("ApplyCouponToCartOutput").build()
    }
}
