package app.graphql

import app.cart.graphql.CategoryTreeFragment
import app.checkout2.CategoriesType
import app.checkout2.CategoryInterfaceType
import app.checkout2.IntScalar
import app.checkout2.SearchResultPageInfoType
import app.checkout2.StringScalar
import app.dialog.DialogUtils.listOfElements
import app.dialog.DialogUtils.singletonListOf
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * A paged categories query; page, filters and pageSize are all taken from variables.
 */
internal object CategoriesQuery {

    val categoryInterfaceFields = listOfElements(CompiledField.Builder(
        "__typename",
        StringScalar.type.notNull()
    ).build(),CompiledFragment.Builder(
        "CategoryInterface",
        singletonListOf("CategoryTree")
    )
    .selections(CategoryTreeFragment.fields)
    .build())

    /**
     * All three page_info numbers are nullable, so paging code must allow for absent values.
     */
    val pageInfoFields = listOfElements(CompiledField.Builder(
        "page_size",
        IntScalar.type
    ).build(),CompiledField.Builder(
        "current_page",
        IntScalar.type
    ).build(),CompiledField.Builder(
        "total_pages",
        IntScalar.type
    ).build())

    /**
     * items is a nullable list of nullable categories; total_count is also nullable.
     */
    val categoryPageFields = listOfElements(CompiledField.Builder(
        "items",CategoryInterfaceType.categoryInterfaceKey.list())
    .selections(categoryInterfaceFields)
    .build(),CompiledField.Builder("page_info",
    SearchResultPageInfoType.searchResultPageInfoKey)
    .selections(pageInfoFields)
    .build(),CompiledField.Builder("total_count", IntScalar.type).build())

    /**
     * The variable page feeds the argument currentPage, so the variable names differ from the
     * argument names.
     */
    val categoriesFields = singletonListOf(
        CompiledField.Builder("categories",
            CategoriesType.categoriesKey)
        .arguments(
            listOfElements(
                CompiledArgument.Builder(
                    "currentPage",CompiledVariable("page"))
                    .build(),
					CompiledArgument.Builder("filters",
                CompiledVariable("filters"))
                .build(),
				CompiledArgument.Builder("pageSize",
                CompiledVariable("pageSize"))
                .build()
            )
        )
        .selections(categoryPageFields)
        .build()
    )
}
