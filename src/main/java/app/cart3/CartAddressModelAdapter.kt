/*
 * Reads a priced object whose money fields sit beside __typename into
 * CartItemPricesFragment.RowTotal, and writes it back as one flat object.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartAddressModelAdapter : Adapter<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Makes two passes over one object: the first picks out __typename, and the second, after
     * rewind, gives the whole object to MoneyFragmentAdapter, so the reader must support rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null

        while(true) {
            when(reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes the !! throw NullPointerException.
        return CartItemPricesFragment.RowTotal(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // The cast throws ClassCastException for any value that is not a RowTotal; the money
        // fields are written into the same object as __typename.
        value as CartItemPricesFragment.RowTotal
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
