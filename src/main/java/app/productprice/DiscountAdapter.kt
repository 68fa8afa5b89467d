/*
 * Reads and writes the discount object of a product price. It reads __typename first, then rewinds
 * the same object and reads the ProductDiscountFragment fields through
 * ProductDiscountFragmentAdapter. ProductPriceAdapter wraps it in a buffered ObjectAdapter, which
 * opens the object and makes the rewind possible.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object DiscountAdapter: Adapter<ProductPriceFragment.Discount> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProductPriceFragment.Discount {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // By this point selectName has consumed the whole object, skipping the fields it did not
        // match. Rewinding hands every field to the fragment adapter.
        reader.rewind()
        // A missing __typename makes typename!! throw before the discount fields are read.
        return ProductPriceFragment.Discount(
            __typename = typename!!,
            productDiscountFragment = ProductDiscountFragmentAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductPriceFragment.Discount
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The discount fields follow __typename directly inside the same object.
        ProductDiscountFragmentAdapter.toJson(writer, customScalarAdapters, value.productDiscountFragment)
    }
}
