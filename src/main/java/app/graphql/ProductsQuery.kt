/*
 * Builds, once when the object is first used, the compiled Apollo field tree for a products query.
 * A root products field takes five variable-bound arguments and selects a page made of items,
 * page_info and total_count. Items and page info each pair __typename with a fragment whose fields
 * come from ProductFields and PageInfoFields. Each level is published as a JVM field.
 */
package app.graphql

import app.checkout2.IntType
import app.checkout2.ProductInterfaceType
import app.checkout2.ProductsType
import app.checkout2.SearchResultPageInfoType
import app.checkout2.StringScalar
import app.fragments.PageInfoFields
import app.fragments.ProductFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Compiled selection sets of the products query.
object ProductsQuery {
    /**
     * __typename decides whether the ProductInterface fragment applies: its fields are read only
     * when the name is one of the seven product types listed below.
     */
    @JvmField
    val productInterfaceSelections: kotlin.collections.List<CompiledSelection>

    /**
     * __typename plus the SearchResultPageInfo fragment, whose only possible type is
     * SearchResultPageInfo.
     */
    @JvmField
    val pageInfoSelections: kotlin.collections.List<CompiledSelection>

    /**
     * The three children of products: items, page_info and total_count. All three are nullable, so
     * any of them may come back null.
     */
    @JvmField
    val productsPageSelections: kotlin.collections.List<CompiledSelection>

    @JvmField
    val productsRootFields: kotlin.collections.List<CompiledSelection>

    init {
        val typenameField = CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
        val productInterfaceFragmentBuilder = CompiledFragment.Builder("ProductInterface", listOf("VirtualProduct", "SimpleProduct", "DownloadableProduct", "BundleProduct", "GroupedProduct", "ConfigurableProduct", "GiftCardProduct"))
        productInterfaceFragmentBuilder.selections(ProductFields.fields)
        val productInterfaceFragment = productInterfaceFragmentBuilder.build()
        productInterfaceSelections = listOf<CompiledSelection>(typenameField, productInterfaceFragment)
        val typenameField2 = CompiledField.Builder("__typename", StringScalar.type.notNull()).build()
        val pageInfoFragmentBuilder = CompiledFragment.Builder("SearchResultPageInfo", listOf("SearchResultPageInfo"))
        pageInfoFragmentBuilder.selections(PageInfoFields.fields)
        val pageInfoFragment = pageInfoFragmentBuilder.build()
        pageInfoSelections = listOf<CompiledSelection>(typenameField2, pageInfoFragment)
        // A nullable list whose elements are also nullable, since .list() is applied without
        // notNull on either level.
        val itemsFieldBuilder = CompiledField.Builder("items", ProductInterfaceType.type.list())
        itemsFieldBuilder.selections(productInterfaceSelections)
        val pageInfoFieldBuilder = CompiledField.Builder("page_info", SearchResultPageInfoType.type)
        pageInfoFieldBuilder.selections(pageInfoSelections)
        val totalCountField = CompiledField.Builder("total_count", IntType.type).build()
        productsPageSelections = listOf<CompiledSelection>(itemsFieldBuilder.build(), pageInfoFieldBuilder.build(), totalCountField)
        val productsFieldBuilder = CompiledField.Builder("products", ProductsType.type)
        // Argument names and variable names differ: currentPage reads $page and search reads
        // $query. For example, page=2 and query="shirt" are sent as currentPage: 2, search:
        // "shirt".
        val pageArg = CompiledArgument.Builder("currentPage", CompiledVariable("page")).build()
        val filterArg = CompiledArgument.Builder("filter", CompiledVariable("filter")).build()
        val pageSizeArg = CompiledArgument.Builder("pageSize", CompiledVariable("pageSize")).build()
        val queryArg = CompiledArgument.Builder("search", CompiledVariable("query")).build()
        val sortArg = CompiledArgument.Builder("sort", CompiledVariable("sort")).build()
        // The five arguments are attached in one call; filter, pageSize and sort keep the same
        // name as their variables.
        productsFieldBuilder.arguments(listOf(pageArg, filterArg, pageSizeArg, queryArg, sortArg))
        productsFieldBuilder.selections(productsPageSelections)
        productsRootFields = listOf<CompiledSelection>(productsFieldBuilder.build())
    }
}
