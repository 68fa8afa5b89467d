/*
 * Converts the billing-address result of the guest Google Pay mutation between JSON and
 * SetBillingAddressOnCart. Reading and writing both go through the single "cart" key, and
 * BillingAddressCartAdapter parses or writes the nested object, so both directions use the same
 * shape.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.BillingAddressCart
import app.cart.mutation.SetGuestGooglePayOnCartMutation.SetBillingAddressOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object CartHolderAdapter : Adapter<SetBillingAddressOnCart> {

  val RESPONSE_NAMES = listOf("cart")

  /**
   * The loop stops on any selectName result other than 0. If "cart" never appears, cart stays null
   * and the !! below throws NullPointerException, so a result without a cart is rejected.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBillingAddressOnCart {
    var cart: BillingAddressCart? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cart = BillingAddressCartAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetBillingAddressOnCart(
        cart = cart!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetBillingAddressOnCart
  ) {
    writer.name("cart")
    BillingAddressCartAdapter.obj().toJson(writer, customScalarAdapters, value.cart)
  }
}
