/*
 * Describes the SearchProducts GraphQL operation for Apollo. The constructor holds the search
 * variables, document() supplies the query text with its fragments, and serializeVariables hands
 * the variables to SearchVariablesAdapter. Responses are parsed through ProductsAdapter2 into the
 * nested Data, SearchProductsResult, Item and SearchProductsPageInfo classes. rootField() gives
 * Apollo the compiled selections under the products field.
 */
package app.cart.mutation

import app.cart.adapter.ProductsAdapter2
import app.cart.adapter.SearchVariablesAdapter
import app.checkout2.ProductAttributeFilterInput
import app.checkout2.ProductAttributeSortInput
import app.checkout2.QueryType
import app.graphql.ProductsQuery
import app.productprice.ProductFragment
import app.productprice.SearchResultPageInfoFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every variable defaults to Optional.Absent, which Apollo keeps distinct from
 * Optional.Present(null): absent lets a variable be left out, while present with null sends an
 * explicit null. For example, SearchProductsQuery(query = Optional.Present("milk")) sets only the
 * search term and leaves the other four absent.
 */
public data class SearchProductsQuery(
  public val query: Optional<String?> = Optional.Absent,
  public val pageSize: Optional<Int?> = Optional.Absent,
  public val page: Optional<Int?> = Optional.Absent,
  public val sort: Optional<ProductAttributeSortInput?> = Optional.Absent,
  public val filter: Optional<ProductAttributeFilterInput?> = Optional.Absent,
) : Query<SearchProductsQuery.Data> {
  /**
   * Fixed identifier Apollo uses for this operation, for example when it sends a persisted query
   * instead of the full document().
   */
  override fun id(): String =
      "f3265e1108ca05d15f2b1a3226fe0af927abb06b1436499932c4c0bc19e36f45"

  /**
   * Each ${'$'} yields a literal dollar sign, so Kotlin does not treat $query as a string
   * template. The page variable feeds the currentPage argument. Every fragment the selection
   * references is defined after it, as GraphQL requires for a self-contained document.
   */
  override fun document(): String =
      "query SearchProducts(${'$'}query: String, ${'$'}pageSize: Int, ${'$'}page: Int, ${'$'}sort: ProductAttributeSortInput, ${'$'}filter: ProductAttributeFilterInput) { products(search: ${'$'}query, pageSize: ${'$'}pageSize, currentPage: ${'$'}page, sort: ${'$'}sort, filter: ${'$'}filter) { items { __typename ...ProductFragment } page_info { __typename ...SearchResultPageInfoFragment } total_count } }  fragment MoneyFragment on Money { value currency }  fragment ProductDiscountFragment on ProductDiscount { amount_off percent_off }  fragment ProductPriceFragment on ProductPrice { regular_price { __typename ...MoneyFragment } final_price { __typename ...MoneyFragment } discount { __typename ...ProductDiscountFragment } }  fragment PriceRangeFragment on PriceRange { maximum_price { __typename ...ProductPriceFragment } minimum_price { __typename ...ProductPriceFragment } }  fragment MediaGalleryFragment on MediaGalleryInterface { __typename url position disabled label }  fragment BonusCashOfferFragment on BonusCashOffer { title description up_coupon_amount bonuscash_trigger_type bonuscash_trigger_val bonuscash_limit bonuscash_offer_group_id }  fragment ProductFragment on ProductInterface { uid sku name url_key fsa_ind special_price price_range { __typename ...PriceRangeFragment } thumbnail { __typename ...MediaGalleryFragment } small_image { __typename ...MediaGalleryFragment } stock_status where_sold_text availablity_shipipping only_x_left_in_stock upc bonuscash_offers { __typename ...BonusCashOfferFragment } }  fragment SearchResultPageInfoFragment on SearchResultPageInfo { page_size current_page total_pages }"

  override fun name(): String = "SearchProducts"

  /**
   * The compiled selections come from ProductsQuery, and Apollo's normalized cache walks them to
   * store and read the response.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", QueryType.type)
        .selections(ProductsQuery.productsRootFields)
        .build()

  /**
   * Passing false keeps ObjectAdapter from buffering the response, so ProductsAdapter2 reads the
   * JSON stream directly.
   */
  override fun adapter(): ObjectAdapter<SearchProductsQuery.Data> = ObjectAdapter(
     ProductsAdapter2, false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
     SearchVariablesAdapter.writeVariables(writer,customScalarAdapters,this)

 }

  public data class Data(
    public val products: SearchProductsResult?,
  ) : Query.Data

  public data class Item(
    public val __typename: String,
    public val productFragment: ProductFragment,
  )

  public data class SearchProductsPageInfo(
    public val __typename: String,
    public val searchResultPageInfoFragment: SearchResultPageInfoFragment,
  )

  /**
   * Both the items list and its entries are nullable, so callers must handle a null list as well
   * as null elements.
   */
  public data class SearchProductsResult(
    public val items: List<Item?>?,
    public val pageInfo: SearchProductsPageInfo?,
    public val totalCount: Int?,
  )
}
