/*
 * Converts product details between JSON and ProductDetailsFragment, combining eight directly
 * listed fields with a product fragment parsed from the same object. read fills local variables in
 * a loop driven by RESPONSE_NAMES, rewinds, and passes the whole object to ProductFragmentAdapter;
 * write emits the listed fields in a fixed order and then lets that adapter add its own. Nested
 * media gallery and description objects go through ObjectAdapter wrappers built the same way on
 * both sides.
 */
package app.cart3

import app.cart3.ProductDetailsFragment.Description
import app.cart3.ProductDetailsFragment.MediaGallery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object ProductDetailsAdapter : Adapter<ProductDetailsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailsFragment =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailsFragment) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * The reader must be able to rewind to the start of this object, since the product fragment is
     * read in a second pass.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductDetailsFragment {
        var typename: String? = null
        var mediaGallery: List<MediaGallery?>? = null
        var description: Description? = null
        var manufacturer: Int? = null
        var countryOfManufacture: String? = null
        var ratingSummary: Double? = null
        var reviewCount: Int? = null
        var upc: String? = null

        while (true) {
            // The returned index is a position in RESPONSE_NAMES, so reordering that list without
            // reordering these branches sends values to the wrong adapter; any other result ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable allows the whole list to be null, list parses an array, and
                // the inner nullable allows null items: [null, {...}] gives a two-item list
                // starting with null. The true flag has ObjectAdapter buffer each item so the
                // rewind inside MediaGalleryItemAdapter can replay it.
                1 -> mediaGallery = ObjectAdapter(MediaGalleryItemAdapter, true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> description = ObjectAdapter(DescriptionAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                3 -> manufacturer = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> countryOfManufacture = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Non-null adapters are used here, and the !! below throws if rating_summary or
                // review_count was absent.
                5 -> ratingSummary = DoubleAdapter.fromJson(reader, customScalarAdapters)
                6 -> reviewCount = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> upc = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads its fields from the same object again
        reader.rewind()
        val productFragment = app.productprice.ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

        return ProductDetailsFragment(
            typename = typename!!,
            mediaGallery = mediaGallery,
            description = description,
            manufacturer = manufacturer,
            countryOfManufacture = countryOfManufacture,
            ratingSummary = ratingSummary!!,
            reviewCount = reviewCount!!,
            upc = upc,
            productFragment = productFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductDetailsFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("media_gallery")
        // Uses the same wrapper chain as read, so a null list or null item is written as JSON
        // null.
        ObjectAdapter(MediaGalleryItemAdapter, true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.mediaGallery)
        writer.name("description")
        ObjectAdapter(DescriptionAdapter, false).nullable().toJson(writer, customScalarAdapters, value.description)
        writer.name("manufacturer")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.manufacturer)
        writer.name("country_of_manufacture")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryOfManufacture)
        writer.name("rating_summary")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.ratingSummary)
        writer.name("review_count")
        IntAdapter.toJson(writer, customScalarAdapters, value.reviewCount)
        writer.name("upc")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.upc)
        // Adds the product fragment's fields to the object already opened by the caller, after
        // upc.
        app.productprice.ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.productFragment)
    }

    val RESPONSE_NAMES = listOf("__typename", "media_gallery", "description", "manufacturer", "country_of_manufacture", "rating_summary", "review_count", "upc")
}
