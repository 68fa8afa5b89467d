package app.graphql

import app.cart.graphql.CategoryTreeFragment
import app.checkout2.CategoryInterfaceType
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
/**
 * Selections for categoryList, filtered through the filters variable.
 */
internal object CategoryListQuery {

    val categoryInterfaceFields = listOf(CompiledField.Builder(
        "__typename",
        StringScalar.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        "CategoryInterface",
        listOf("CategoryTree")
    )
    .selections(CategoryTreeFragment.fields)
    .build()
    )

    /**
     * A nullable list, so a missing result and an empty list must be handled as separate cases.
     */
    val categoryListFields = listOf(CompiledField.Builder(
        "categoryList",
        CategoryInterfaceType.type.list()
    )
    .arguments(
		listOf(
			CompiledArgument.Builder("filters", CompiledVariable("filters")).build()
		)
	)
    .selections(categoryInterfaceFields)
    .build())
}
