/*
 * Describes a GraphQL query that fetches a page of categories, each item carrying its
 * CategoryFragment fields, along with page info and a total count. The three constructor values
 * default to Optional.Absent. serializeVariables hands the whole object to FilterVariablesAdapter,
 * and OPERATION_DOCUMENT is the query text. CategoriesAdapter parses the reply into the nested
 * Data2, Categories, Item and PageInfo classes.
 */
package app.cart.mutation

import app.cart.adapter.CategoriesAdapter
import app.cart.adapter.FilterVariablesAdapter
import app.cart3.CategoryFragment
import app.checkout2.CategoryFilterInput
import app.checkout2.QueryType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional

/**
 * The page value is bound to the categories field's currentPage argument in OPERATION_DOCUMENT, so
 * page = Optional.Present(2) sends 2 as currentPage.
 */
data class CategoriesQuery(
    val filters: Optional<CategoryFilterInput> = Optional.Absent,
    val pageSize: Optional<Int?> = Optional.Absent,
    val page: Optional<Int?> = Optional.Absent
) : Query<CategoriesQuery.Data2> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FilterVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  /**
   * The false flag makes ObjectAdapter read the response without buffering it first, so
   * CategoriesAdapter sees fields in stream order.
   */
  override fun adapter(): ObjectAdapter<Data2> =
      ObjectAdapter(CategoriesAdapter, false)

  override fun rootField(): CompiledField {
    val `$fields_builder` = CompiledField.Builder("data", QueryType.type)
    `$fields_builder`.selections(app.graphql.CategoriesQuery.categoriesFields)
    return `$fields_builder`.build()
  }

  data class Data2(
    val categories: Categories?
  ) : Query.Data

  data class Categories(
    val items: List<Item?>?,
    val pageInfo: PageInfo?,
    val totalCount: Int?
  )

  /**
   * Pairs the __typename selected beside the CategoryFragment spread with that fragment's parsed
   * fields.
   */
  data class Item(
    val __typename: String,
    val categoryFragment: CategoryFragment
  )

  data class PageInfo(
    val pageSize: Int?,
    val currentPage: Int?,
    val totalPages: Int?
  )

  companion object {
    const val OPERATION_ID: String =
        "47f47778ec849dce0fd108a7994ee430351902d8160ccab7cac9c573709cd338"

    const val OPERATION_NAME: String = "Categories"

    val OPERATION_DOCUMENT: String =
        "query Categories(\$filters: CategoryFilterInput, \$pageSize: Int, \$page: Int) { categories(filters: \$filters, pageSize: \$pageSize, currentPage: \$page) { items { __typename ...CategoryFragment } page_info { page_size current_page total_pages } total_count } }  fragment CategoryFragment on CategoryInterface { uid name level url_key url_path mobile_app_image children_count product_count }"
  }
}
