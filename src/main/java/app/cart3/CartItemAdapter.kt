/*
 * Converts a cart item JSON object to CartItemFragment and back, one field at a time. fromJson
 * collects each known key into a local and then builds the fragment. A missing uid, quantity or
 * product makes it throw, while prices and applied_discount_data may stay null. product and prices
 * go through a buffered ObjectAdapter because ProductAdapter3 and CartItemPricesAdapter rewind to
 * read the same object twice. toJson writes the five keys in list order and leaves the enclosing
 * braces to its caller.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object CartItemAdapter : Adapter<CartItemFragment> {
  /**
   * Order matters: selectName returns a position in this list, and each when branch below is keyed
   * to that index.
   */
  val RESPONSE_NAMES: List<String> = listOf("uid", "quantity", "product", "prices",
      "applied_discount_data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CartItemFragment {
    var uid: String? = null
    var quantity: Double? = null
    var product: CartItemFragment.Product? = null
    var prices: CartItemFragment.Prices? = null
    var applied_discount_data: CartItemFragment.Applied_discount_data? = null
    // Runs once per key, and a key seen twice keeps its last value. Any selectName result other
    // than 0 to 4 ends the object.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> quantity = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> product = ObjectAdapter(ProductAdapter3, true).fromJson(reader, customScalarAdapters)
        3 -> prices = ObjectAdapter(CartItemPricesAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        4 -> applied_discount_data = ObjectAdapter(AppliedDiscountDataAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Example: {"uid":"x1","quantity":2,"product":{...}} gives quantity 2.0 and prices null.
    // Without uid, the !! throws a NullPointerException.
    return CartItemFragment(
      uid = uid!!,
      quantity = quantity!!,
      product = product!!,
      prices = prices,
      applied_discount_data = applied_discount_data
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemFragment) {
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("quantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.quantity)
    writer.name("product")
    ObjectAdapter(ProductAdapter3, true).toJson(writer, customScalarAdapters, value.product)
    writer.name("prices")
    ObjectAdapter(CartItemPricesAdapter, true).nullable().toJson(writer, customScalarAdapters, value.prices)
    writer.name("applied_discount_data")
    ObjectAdapter(AppliedDiscountDataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.applied_discount_data)
  }
}
