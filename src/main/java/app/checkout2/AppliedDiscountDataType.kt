/*
 * Builds the Apollo schema descriptor for the GraphQL object type AppliedDiscountData.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

class AppliedDiscountDataType {

    companion object {
        val type: ObjectType = ObjectType.Builder("AppliedDiscountData").build()
    }
}
