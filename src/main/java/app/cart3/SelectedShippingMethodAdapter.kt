/*
 * Converts the selected shipping method object into
 * ShippingCartAddressesFragment.SelectedShippingMethod and back. method_title is read as a string,
 * and amount goes through MoneyWrapperAdapter. That ObjectAdapter is buffered because
 * MoneyWrapperAdapter rewinds to parse the amount a second time. Both keys are required, and a
 * missing one makes the !! throw.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SelectedShippingMethodAdapter : Adapter<ShippingCartAddressesFragment.SelectedShippingMethod> {
  val RESPONSE_NAMES: List<String> = listOf("method_title", "amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShippingCartAddressesFragment.SelectedShippingMethod {
    var method_title: String? = null
    var amount: ShippingCartAddressesFragment.Amount? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> method_title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amount = ObjectAdapter(MoneyWrapperAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Example: {"method_title":"Flat","amount":{...}} maps method_title to methodTitle. Dropping
    // amount makes the !! throw.
    return ShippingCartAddressesFragment.SelectedShippingMethod(
      methodTitle = method_title!!,
      amount = amount!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ShippingCartAddressesFragment.SelectedShippingMethod) {
    writer.name("method_title")
    StringAdapter.toJson(writer, customScalarAdapters, value.methodTitle)
    writer.name("amount")
    ObjectAdapter(MoneyWrapperAdapter, true).toJson(writer, customScalarAdapters, value.amount)
  }
}
