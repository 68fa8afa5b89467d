/*
 * Builds GetCustomerQuery.Money from one JSON object read twice: once for the required
 * "__typename", then again from the start so MoneyFragmentAdapter can pick up the fragment fields.
 * Writing puts "__typename" first and then whatever MoneyFragmentAdapter emits.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentWrapperAdapter : Adapter<GetCustomerQuery.Money> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): GetCustomerQuery.Money {
        var typename: String? = null
        // Any fields other than "__typename" are skipped in this first pass; they are read later
        // by MoneyFragmentAdapter.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields.
        reader.rewind()
        // The reader must support rewind, which a buffered reader such as the one from obj(true)
        // does; otherwise this second pass cannot start over.
        val fragmentResult = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Throws a NullPointerException if the object had no "__typename".
        return GetCustomerQuery.Money(typename!!, fragmentResult)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCustomerQuery.Money,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after "__typename", not under a
        // nested name.
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
