package app.graphql

import app.cart.graphql.CategoryTreeFragment
import app.checkout2.CategoryResultType
import app.checkout2.CategoryInterfaceType
import app.checkout2.IntType
import app.checkout2.SearchResultPageInfoType
import app.checkout2.StringScalar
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

    val categoryInterfaceFields = listOf(CompiledField.Builder(
        "__typename",
        StringScalar.type.notNull()
    ).build(),CompiledFragment.Builder(
        "CategoryInterface",
        listOf("CategoryTree")
    )
    .selections(CategoryTreeFragment.fields)
    .build())

    /**
     * All three page_info numbers are nullable, so paging code must allow for absent values.
     */
    val pageInfoFields = listOf(CompiledField.Builder(
        "page_size",
        IntType.type
    ).build(),CompiledField.Builder(
        "current_page",
        IntType.type
    ).build(),CompiledField.Builder(
        "total_pages",
        IntType.type
    ).build())

    /**
     * items is a nullable list of nullable categories; total_count is also nullable.
     */
    val categoryPageFields = listOf(CompiledField.Builder(
        "items",CategoryInterfaceType.type.list())
    .selections(categoryInterfaceFields)
    .build(),CompiledField.Builder("page_info",
    SearchResultPageInfoType.type)
    .selections(pageInfoFields)
    .build(),CompiledField.Builder("total_count", IntType.type).build())

    /**
     * The variable page feeds the argument currentPage, so the variable names differ from the
     * argument names.
     */
    val categoriesFields = listOf(
        CompiledField.Builder("categories",
            CategoryResultType.type)
        .arguments(
            listOf(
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
