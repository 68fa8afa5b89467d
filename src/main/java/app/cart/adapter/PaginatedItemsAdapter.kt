package app.cart.adapter

import app.cart.mutation.CategoriesQuery.Categories
import app.cart.mutation.CategoriesQuery.PageInfo
import app.cart.mutation.CategoriesQuery.TypedRecord
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for paginated categories: an items list, page info, and a total count, each of which may
 * be null.
 */
object PaginatedItemsAdapter : b_2<Categories> {
    val RESPONSE_NAMES = listOf("items", "page_info", "total_count")

    override fun e(reader: f_2, customScalarAdapters: r_2): Categories {
        var items: List<TypedRecord?>? = null
        var pageInfo: PageInfo? = null
        var totalCount: Int? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Nullable list of nullable records, so both the list and each entry may be null;
                // e.g. [rec, null] gives a two-element list.
                0 -> items = d_2.b(d_2.a(d_2.b(e0_2(TypedRecordAdapter, true)))).e(reader, customScalarAdapters)
                1 -> pageInfo = d_2.b(e0_2(PageInfoAdapter, false)).e(reader, customScalarAdapters)
                // A missing "total_count" leaves it null, not zero.
                2 -> totalCount = d_2.h.e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Categories(items, pageInfo, totalCount)
    }

    /**
     * Write order matches RESPONSE_NAMES; null values are written as null.
     */
    override fun k(writer: g_2, customScalarAdapters: r_2, value: Categories) {
        writer.R1("items")
        d_2.b(d_2.a(d_2.b(e0_2(TypedRecordAdapter, true)))).k(writer, customScalarAdapters, value.items)

        writer.R1("page_info")
        d_2.b(e0_2(PageInfoAdapter, false)).k(writer, customScalarAdapters, value.pageInfo)

        writer.R1("total_count")
        d_2.h.k(writer, customScalarAdapters, value.totalCount)
    }
}
