/*
 * Defines the variable-free ProductReviewRatingsMetadata query, which fetches every review rating
 * with its id, its name, and the value and value_id of each choice. Apollo parses the response
 * through ProductReviewRatingsMetadataAdapter into Data, then MetadataItem and Value. The query
 * overrides equals and hashCode because it has no fields to compare.
 */
package app.cart.mutation

import app.cart.adapter.ProductReviewRatingsMetadataAdapter
import app.checkout2.QueryType
import app.graphql.ProductReviewRatingsMetadataOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
class ProductReviewRatingsMetadataQuery : Query<ProductReviewRatingsMetadataQuery.Data> {
    override fun name(): String = "ProductReviewRatingsMetadata"

    override fun document(): String = "query ProductReviewRatingsMetadata { productReviewRatingsMetadata { items { id name values { value value_id } } } }"

    override fun id(): String = "f45eaa07a116f28e66d589d065aba6d4571017324bd1e7a62306b8bf58f5eb5c"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ProductReviewRatingsMetadataAdapter, false)

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = QueryType.type
    ).selections(ProductReviewRatingsMetadataOperations.ratingsMetadataOperations).build()

    // Without variables, all instances of this query are equal.
    override fun equals(other: Any?): Boolean =
            other != null && other::class == ProductReviewRatingsMetadataQuery::class

    /**
     * Uses the class's hash so that it agrees with equals: every instance yields the same hash
     * code.
     */
    override fun hashCode(): Int = ProductReviewRatingsMetadataQuery::class.hashCode()

    /**
     * Unlike the product queries, the root object and the items list are non-null here; only
     * individual items and values may be null.
     */
    data class Data(val productReviewRatingsMetadata: ProductReviewRatingsMetadata) : Query.Data
    data class ProductReviewRatingsMetadata(val items: List<MetadataItem?>)
    data class MetadataItem(val id: String,
                    val name: String,
                    val values: List<Value?>)
    /**
     * valueId holds the value_id field of the response.
     */
    data class Value(val value: String,
                     val valueId: String)
}
