/*
 * Reads and writes the items list of GetCustomerQuery.CustomerPaymentTokens, with each entry
 * handled by PaymentMethodAdapter.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object ItemListAdapter : Adapter<GetCustomerQuery.CustomerPaymentTokens> {
  val RESPONSE_NAMES = listOf("items")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.CustomerPaymentTokens {
    var items: List<GetCustomerQuery.Item?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no outer nullable() here, so the list itself is required while its entries may
        // be null. A JSON null list cannot be read, and a missing key fails at items!! below.
        0 -> items = ObjectAdapter(PaymentMethodAdapter,
            false).nullable().list().fromJson(reader, customScalarAdapters)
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
    // Writing mirrors reading: value.items is a required list, while its entries may still be
    // null.
    ObjectAdapter(PaymentMethodAdapter, false).nullable().list().toJson(writer,
        customScalarAdapters, value.items)
  }
}
