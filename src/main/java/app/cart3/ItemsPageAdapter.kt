/*
 * Converts between JSON and ProductReviewsFragment. The "items" key becomes a list of possibly
 * null review items, and "page_info" becomes page info read by TypenamePageInfoAdapter. Both
 * nested objects use buffered ObjectAdapters, so their inner adapters can rewind.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
internal object ItemsPageAdapter : Adapter<ProductReviewsFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsFragment {
        var items: List<ProductReviewsFragment.Item?>? = null
        var pageInfo: ProductReviewsFragment.ProductReviewsPageInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list itself is required, but each element may be null.
                // ProductReviewsItemAdapter only sees elements that are not null.
                0 -> items = ObjectAdapter(ProductReviewsItemAdapter, true).nullable().list().fromJson(reader, customScalarAdapters)
                1 -> pageInfo = ObjectAdapter(TypenamePageInfoAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "items" or "page_info" key makes !! throw NullPointerException.
        return ProductReviewsFragment(
          items = items!!,
          pageInfo = pageInfo!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsFragment) {
        writer.name("items")
        ObjectAdapter(ProductReviewsItemAdapter, true).nullable().list().toJson(writer, customScalarAdapters, value.items)
        // The JSON key is "page_info", while the Kotlin property is pageInfo.
        writer.name("page_info")
        ObjectAdapter(TypenamePageInfoAdapter, true).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    val RESPONSE_NAMES: List<String> = listOf("items", "page_info")
}
