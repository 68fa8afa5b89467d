/*
 * Maps the updateCartItems result of UpdateProductsInCartMutation to and from JSON. It holds one
 * required "cart" object, which UpdatedCartAdapter reads and writes. Both directions use
 * obj(true), the buffered object wrapper, so the nested cart is handled from an in-memory copy of
 * its object.
 */
package app.cart.adapter

import app.cart.mutation.UpdateProductsInCartMutation.Cart
import app.cart.mutation.UpdateProductsInCartMutation.UpdateCartItems
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object CartWrapperAdapter4 : Adapter<UpdateCartItems> {

  val RESPONSE_NAMES = listOf("cart")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCartItems {
    var cart: Cart? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Buffering the cart object makes reader.rewind() available inside UpdatedCartAdapter. A
        // missing "cart" key leaves cart null, and the !! then throws.
        0 -> cart = UpdatedCartAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateCartItems(
        cart = cart!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCartItems
  ) {
    writer.name("cart")
    UpdatedCartAdapter.obj(true).toJson(writer, customScalarAdapters, value.cart)
  }
}
