/*
 * Reads and writes the cart object of SetGuestGooglePayOnCartMutation, which carries only its
 * required string id.
 */
package app.cart.adapter

import app.cart.mutation.SetGuestGooglePayOnCartMutation.Cart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter3 : Adapter<Cart> {
   val RESPONSE_NAMES = listOf("id")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cart {
      var id: String? = null

      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // id!! makes a missing id fail with a NullPointerException. If id appears twice, the later
      // value wins, since each match overwrites the variable.
      return Cart(
         id = id!!
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cart) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
