package app.checkout2

import graphql.GqlInterfaceType

/**
 * A single item in the cart
 * 
 */
public object CartItemInterfaceType {
  /**
   * Built with only a name; no fields or implementers are registered here.
   */
  public val `type`: GqlInterfaceType = GqlInterfaceType.Builder("CartItemInterface").build()
}
