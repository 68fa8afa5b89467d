/*
 * Defines an Apollo GraphQL query that fetches a category list, optionally narrowed by a
 * CategoryFilterInput, and returns each entry as a __typename plus a CategoryFragment. Writing the
 * variables is delegated to FiltersAdapter.writeFilters, and the response is parsed through
 * CategoryListAdapter.
 */
package app.cart.mutation

import app.cart.adapter.CategoryListAdapter
import app.cart.adapter.FiltersAdapter
import app.cart3.CategoryFragment
import app.checkout2.CategoryFilterInput
import app.checkout2.QueryType
import app.graphql.CategoryListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
/**
 * filters defaults to Optional.Absent, which is distinct from Optional.Present(null). The document
 * declares $filters without a "!", so the query stays valid when the filters variable is not set.
 */
data class SubCategoriesQuery(val filters: Optional<CategoryFilterInput?> = Optional.Absent) :
    Query<SubCategoriesQuery.Data> {
    override fun id(): String {
        return "5292ae760ebbb2dab3da5b58eef3ec701859bc958c4900cb32d73ad650a1047d"
    }

    override fun document(): String {
        return "query SubCategories(\$filters: CategoryFilterInput) { categoryList(filters: \$filters) { __typename ...CategoryFragment } }  fragment CategoryFragment on CategoryInterface { uid name level url_key url_path mobile_app_image children_count product_count }"
    }

    override fun name(): String {
        return "SubCategories"
    }

    /**
     * Passes the whole query object, not just filters, so writeFilters decides how the Optional
     * value is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = FiltersAdapter.writeFilters(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(CategoryListAdapter, false)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type).selections(CategoryListQuery.categoryListFields).build()
    }

    data class CategoryList(
        val __typename: String,
        val categoryFragment: CategoryFragment
    )

    /**
     * Both the list and its elements are nullable, so a null list and null entries within it are
     * kept as nulls after parsing.
     */
    data class Data(
        val categoryList: List<CategoryList?>?
    ) : Query.Data
}
