package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.SearchProductsItem
import app.productprice.ProductFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the search item: "__typename", then product fragment fields from the same object.
 */
object TypenameAndProductAdapter : b_2<SearchProductsItem> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: f_2, customScalarAdapters: r_2): SearchProductsItem {
        var __typename: String? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinds so ProductFragmentAdapter reads the whole object.
        reader.q()
        val productFragment = ProductFragmentAdapter.fromJson(reader, customScalarAdapters)

        // Throws if "__typename" was missing.
        return SearchProductsItem(
            typename = __typename!!,
            productFragment = productFragment
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: SearchProductsItem) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)

        // This reference has no effect; toJson below writes the fragment fields.
        ProductFragmentAdapter.FIELD_NAMES
        ProductFragmentAdapter.toJson(writer, customScalarAdapters, value.productFragment)
    }
}
