/*
 * Reads and writes GetCustomerQuery.Data2, with two optional fields: "customer" through
 * CustomerAdapter and "customerPaymentTokens" through ItemListAdapter, each wrapped with obj() and
 * nullable(). Either field may be missing or JSON null and then stays null, so fromJson does not
 * fail when a field is absent.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CustomerPaymentTokensAdapter : Adapter<GetCustomerQuery.Data2> {
    val RESPONSE_NAMES = listOf("customer", "customerPaymentTokens")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Data2 {
        var customer: GetCustomerQuery.Customer? = null
        var customerPaymentTokens: GetCustomerQuery.CustomerPaymentTokens? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns a JSON null as Kotlin null instead of handing it to the
                // object parsing.
                0 -> customer = CustomerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> customerPaymentTokens =
                    ItemListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCustomerQuery.Data2(customer = customer, customerPaymentTokens = customerPaymentTokens)
    }

    /**
     * Both names are always written, with null where a field is null, so a round trip turns an
     * absent field into an explicit null.
     */
    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCustomerQuery.Data2,
    ) {
        writer.name("customer")
        CustomerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customer)
        writer.name("customerPaymentTokens")
        ItemListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.customerPaymentTokens)
    }
}
