/*
 * Reads and writes the description object of ProductDetailsFragment, which carries a single html
 * string.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter : Adapter<ProductDetailsFragment.Description> {
    @JvmField
    val fieldNames = listOf("html")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailsFragment.Description {
        var html: String? = null

        while (true) {
            // Stops at the first result other than 0; if html never appears, the !! below throws
            // NullPointerException.
            when(reader.selectName(fieldNames)) {
                0 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProductDetailsFragment.Description(
            html = html!!
        )
    }

    /**
     * Writes only the html pair, so opening and closing the object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailsFragment.Description) {
        writer.name("html")
        StringAdapter.toJson(writer, customScalarAdapters, value.html)
    }
}
