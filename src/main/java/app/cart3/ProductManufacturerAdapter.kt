/*
 * Reads an object carrying __typename and money fields into
 * CartItemPricesFragment.TotalItemDiscount and writes it back as one flat object.
 */
package app.cart3

import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductManufacturerAdapter : Adapter<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        var typename: String? = null

        // The loop only records __typename; after rewind, MoneyFragmentAdapter reads the same
        // object from the start, so the reader passed in must support rewind.
        while (true) {
            when(reader.selectName(typenameField)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.rewind()
        val moneyFragment = MoneyFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was absent, typename!! throws NullPointerException.
        return CartItemPricesFragment.TotalItemDiscount(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Casting fails with ClassCastException for any value other than a TotalItemDiscount.
        value as CartItemPricesFragment.TotalItemDiscount
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
}
