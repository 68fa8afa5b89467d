package app.cart.adapter

import app.cart.mutation.SearchProductsQuery.SearchProductsData
import app.cart.mutation.SearchProductsQuery.SearchProductsResult
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the search response; the only field, "products", is nullable.
 */
object ProductsAdapter2 : b_2<SearchProductsData> {
    val RESPONSE_NAMES = listOf("products")

    override fun e(reader: f_2, customScalarAdapters: r_2): SearchProductsData {
        var products: SearchProductsResult? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Nullable object adapter; an absent "products" key leaves products null.
                0 -> products = d_2.b(e0_2(ProductsPageAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }

        return SearchProductsData(
            products = products
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: SearchProductsData) {
        writer.R1("products")
        d_2.b(e0_2(ProductsPageAdapter, false)).k(writer, customScalarAdapters, value.products)
    }
}
