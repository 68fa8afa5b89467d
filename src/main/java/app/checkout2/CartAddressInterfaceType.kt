/*
 * Holds one Apollo schema descriptor for the GraphQL interface "CartAddressInterface", built on
 * first access.
 */
package app.checkout2
import com.apollographql.apollo3.api.InterfaceType

/**
 * CartAddressInterface
 * 
 */
public object CartAddressInterfaceType {
  public val type: InterfaceType = InterfaceType.Builder("CartAddressInterface").build()
}
