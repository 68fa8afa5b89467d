/*
 * Holds one Apollo schema descriptor for the GraphQL object type "TokenBaseKeyValue".
 */
package app.checkout2

import com.apollographql.apollo3.api.ObjectType

/**
 * TokenBaseKeyValue
 * 
 */
public object TokenBaseKeyValueType {
  public val `type`: ObjectType = ObjectType.Builder("TokenBaseKeyValue").build()
}
