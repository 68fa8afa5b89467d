package app.cart.adapter

import app.cart.mutation.CategoriesQuery.Categories
import app.cart.mutation.CategoriesQuery.Data2
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for the top-level categories data; "categories" is nullable.
 */
object CategoriesAdapter : b_2<Data2> {
    val RESPONSE_NAMES = listOf("categories")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var categories: Categories? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Delegates the list, page info, and count to PaginatedItemsAdapter.
                0 -> categories = d_2.b(e0_2(PaginatedItemsAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(categories)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("categories")
        d_2.b(e0_2(PaginatedItemsAdapter, false)).k(writer, customScalarAdapters, value.categories)
    }
}
