/*
 * Reads and writes a product price object with the fields regular_price, final_price and an
 * optional discount. Each nested object passes through an ObjectAdapter with buffered = true. This
 * lets its own adapter read __typename, rewind, and hand the rest to the money or discount
 * fragment adapter.
 */
package app.productprice

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
object ProductPriceAdapter: Adapter<ProductPriceFragment> {
    private val RESPONSE_NAMES = listOf("regular_price", "final_price", "discount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductPriceFragment {
        var regularPrice: ProductPriceFragment.Regular_price? = null
        var finalPrice: ProductPriceFragment.Final_price? = null
        var discount: ProductPriceFragment.Discount? = null

        while (true) {
            // Field order in the JSON does not matter; the index from selectName picks the branch.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> regularPrice = ObjectAdapter(
                    RegularPriceAdapter, buffered = true
                ).fromJson(reader, customScalarAdapters)
                1 -> finalPrice = ObjectAdapter(
                    FinalPriceAdapter, buffered = true
                ).fromJson(reader, customScalarAdapters)
                // Only discount is wrapped in nullable, so a JSON null there yields a null
                // discount.
                2 -> discount = ObjectAdapter(
                    DiscountAdapter, buffered = true
                ).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing regular_price or final_price throws a NullPointerException here, while a
        // missing discount simply stays null.
        return ProductPriceFragment(
            regular_price = regularPrice!!,
            final_price = finalPrice!!,
            discount = discount,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductPriceFragment) {
        writer.name("regular_price")
        ObjectAdapter(
            RegularPriceAdapter, buffered = true
        ).toJson(writer, customScalarAdapters, value.regular_price)
        writer.name("final_price")
        ObjectAdapter(
            FinalPriceAdapter, buffered = true
        ).toJson(writer, customScalarAdapters, value.final_price)
        // discount is always written, as JSON null when value.discount is null.
        writer.name("discount")
        ObjectAdapter(
            DiscountAdapter, buffered = true,
        ).nullable().toJson(writer, customScalarAdapters, value.discount)
    }
}
