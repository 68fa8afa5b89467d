/*
 * Holds one Apollo schema descriptor for the GraphQL object type "RunR81Output".
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * RunR81Output
 * 
 */
public object RunR81OutputType {
  public val `type`: ObjectType = ObjectType.Builder("RunR81Output").build()
}
