/*
 * Converts a customer Address of GetCustomerQuery, made of its __typename plus a fragment that
 * CustomerAddressAdapter parses from the same JSON object. The typename loop runs first, then the
 * reader is rewound and the fragment adapter walks the object from its first key.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import app.cart3.CustomerAddressAdapter
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndAltFragmentAdapter : Adapter<GetCustomerQuery.Address> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Address {

        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Go back to the start of the object so the fragment adapter can read it too
        reader.rewind()
        // Because of the rewind, the reader must have buffered this object, which ObjectAdapter
        // does when created with buffered set to true.
        val customerAddressFragment = CustomerAddressAdapter.fromJson(reader, customScalarAdapters)
        return GetCustomerQuery.Address(
            typename = typename!!,
            customerAddressFragment = customerAddressFragment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.Address) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // No separate key is written for the fragment; its fields land beside __typename in one
        // flat object.
        CustomerAddressAdapter.toJson(writer, customScalarAdapters, value.customerAddressFragment)
    }
}
