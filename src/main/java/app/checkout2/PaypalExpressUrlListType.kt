/*
 * Holds one Apollo schema descriptor for the GraphQL object type "PaypalExpressUrlList", built
 * once.
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * PaypalExpressUrlList
 * 
 */
public object PaypalExpressUrlListType {
  public val `type`: ObjectType = ObjectType.Builder("PaypalExpressUrlList").build()
}
