/*
 * Builds ProductReviewsFragment.ProductReviewsPageInfo in two passes. It reads __typename, then
 * rewinds so PaginationInfoAdapter can parse the whole object into searchResultPageInfoFragment.
 * ItemsPageAdapter wraps this adapter in a buffered ObjectAdapter, which makes the rewind
 * possible. toJson writes __typename, then the pagination fields, into the same open object.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
internal object TypenamePageInfoAdapter : Adapter<ProductReviewsFragment.ProductReviewsPageInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductReviewsFragment.ProductReviewsPageInfo {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is matched; every other key is skipped in this pass.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again, __typename included
        reader.rewind()

        val searchResultPageInfoFragment = app.productprice.PaginationInfoAdapter.fromJson(reader, customScalarAdapters)
        // __typename comes from the first pass; if it was absent, !! throws NullPointerException.
        return ProductReviewsFragment.ProductReviewsPageInfo(
          __typename = __typename!!,
          searchResultPageInfoFragment = searchResultPageInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductReviewsFragment.ProductReviewsPageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        app.productprice.PaginationInfoAdapter.toJson(writer, customScalarAdapters, value.searchResultPageInfoFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
