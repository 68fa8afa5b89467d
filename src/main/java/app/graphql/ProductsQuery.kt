package app.graphql

import app.checkout2.IntScalar
import app.checkout2.ProductInterfaceType
import app.checkout2.ProductsType
import app.checkout2.SearchResultPageInfoType
import app.checkout2.StringScalar
import app.fragments.PageInfoFields
import app.fragments.ProductFields

// Compiled selection sets of the products query.
object ProductsQuery {
    /**
     * __typename plus a ProductInterface fragment limited to the seven product type names listed
     * in the init block.
     */
    @JvmField
    val productInterfaceSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val pageInfoSelections: kotlin.collections.List<ja.p_2>

    /**
     * The page of results: items, page_info and total_count, in that order.
     */
    @JvmField
    val productsPageSelections: kotlin.collections.List<ja.p_2>

    @JvmField
    val productsRootFields: kotlin.collections.List<ja.p_2>

    /**
     * Inner selections are built first so that each field builder can be given its children before
     * a() is called.
     */
    init {
        val typenameField = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        // The fragment applies only to the type names in this list. A product type the server
        // returns that is not listed here gets __typename but none of ProductFields.fields.
        val productInterfaceFragmentBuilder = ja.k_2.a_2("ProductInterface", listOf("VirtualProduct", "SimpleProduct", "DownloadableProduct", "BundleProduct", "GroupedProduct", "ConfigurableProduct", "GiftCardProduct"))
        productInterfaceFragmentBuilder.b(ProductFields.fields)
        val productInterfaceFragment = productInterfaceFragmentBuilder.a()
        productInterfaceSelections = listOf<ja.p_2>(typenameField, productInterfaceFragment)
        // A second __typename field is built instead of reusing the first, so each selection list
        // owns its own entry.
        val typenameField2 = ja.j_2.a_2("__typename", ja.l_2.b(StringScalar.type)).a()
        val pageInfoFragmentBuilder = ja.k_2.a_2("SearchResultPageInfo", listOf("SearchResultPageInfo"))
        pageInfoFragmentBuilder.b(PageInfoFields.fields)
        val pageInfoFragment = pageInfoFragmentBuilder.a()
        pageInfoSelections = listOf<ja.p_2>(typenameField2, pageInfoFragment)
        // items is the only field here whose type is wrapped in ja.l_2.a, while page_info and
        // total_count use their types directly.
        val itemsFieldBuilder = ja.j_2.a_2("items", ja.l_2.a(ProductInterfaceType.type))
        itemsFieldBuilder.f = productInterfaceSelections
        val pageInfoFieldBuilder = ja.j_2.a_2("page_info", SearchResultPageInfoType.type)
        pageInfoFieldBuilder.f = pageInfoSelections
        val totalCountField = ja.j_2.a_2("total_count", IntScalar.type).a()
        productsPageSelections = listOf<ja.p_2>(itemsFieldBuilder.a(), pageInfoFieldBuilder.a(), totalCountField)
        val productsFieldBuilder = ja.j_2.a_2("products", ProductsType.type)
        // Argument names differ from variable names. The "page" argument reads the variable
        // "currentPage", and "query" reads "search". Callers must supply the variable names.
        val pageArg = ja.h_2.a_2(ja.q_2("page"), "currentPage").a()
        val filterArg = ja.h_2.a_2(ja.q_2("filter"), "filter").a()
        val pageSizeArg = ja.h_2.a_2(ja.q_2("pageSize"), "pageSize").a()
        val queryArg = ja.h_2.a_2(ja.q_2("query"), "search").a()
        val sortArg = ja.h_2.a_2(ja.q_2("sort"), "sort").a()
        // Arguments are attached in this order: page, filter, pageSize, query, sort.
        productsFieldBuilder.e = listOf(pageArg, filterArg, pageSizeArg, queryArg, sortArg)
        productsFieldBuilder.f = productsPageSelections
        productsRootFields = listOf<ja.p_2>(productsFieldBuilder.a())
    }
}
