package app.checkout2

import graphql.GqlInterfaceType

/**
 * CartAddressInterface
 * 
 */
public object CartAddressInterfaceType {
  /**
   * Built with only a name; no fields or implementers are registered here.
   */
  public val type: GqlInterfaceType = GqlInterfaceType.Builder("CartAddressInterface").build()
}
