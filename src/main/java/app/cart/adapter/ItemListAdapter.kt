package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Unlike the list adapters elsewhere, "items" itself is non-null; only entries may be null.
 */
internal object ItemListAdapter : ResponseAdapter<GetCustomerQuery.CustomerPaymentTokens> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.CustomerPaymentTokens {
    var items: List<GetCustomerQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null for the whole list is not wrapped as nullable here.
        0 -> items = Adapters.list(Adapters.nullable(ObjectAdapter(PaymentMethodAdapter,
            false))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCustomerQuery.CustomerPaymentTokens(
      items = items!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetCustomerQuery.CustomerPaymentTokens) {
    writer.name("items")
    Adapters.list(Adapters.nullable(ObjectAdapter(PaymentMethodAdapter, false))).toJson(writer,
        customScalarAdapters, value.items)
  }
}
