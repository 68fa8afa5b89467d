/*
 * Holds one Apollo schema descriptor for the GraphQL object type "PaymentToken".
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * PaymentToken
 * 
 */
public object PaymentTokenType {
  public val `type`: ObjectType = ObjectType.Builder("PaymentToken").build()
}
