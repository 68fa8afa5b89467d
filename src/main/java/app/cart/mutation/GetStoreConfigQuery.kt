/*
 * Defines a GraphQL query that reads the store configuration's free_shipping_subtotal and
 * shipping_amount through StoreConfigFragment, and the classes its reply parses into. The query
 * takes no variables. StoreConfigAdapter turns the JSON into Data2, whose nullable StoreConfig
 * pairs the returned __typename with the parsed fragment. Equality on the query depends only on
 * its class; on the result classes it depends on field values.
 */
package app.cart.mutation

import app.cart.adapter.StoreConfigAdapter
import app.cart3.StoreConfigFragment
import app.checkout2.QueryType
import app.graphql.StoreConfigOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

class GetStoreConfigQuery() : Query<GetStoreConfigQuery.Data2> {

    // Hash identifying this operation's document
    override fun id(): String {
        return "2747d8cd95154723128387d43ab33fa487f42336a87b65ee67459c41695d536c"
    }

    // GraphQL document of this operation
    override fun document(): String {
        // The fragment is defined after the query in the same string and is referenced by the
        // spread ...StoreConfigFragment.
        return "query GetStoreConfig { storeConfig { __typename ...StoreConfigFragment } }  fragment StoreConfigFragment on StoreConfig { free_shipping_subtotal shipping_amount }"
    }

    override fun name(): String {
        return "GetStoreConfig"
    }

    override fun equals(other: Any?): Boolean {
        // Class-only equality: with no variables, every instance is interchangeable.
        return other != null && other.javaClass == GetStoreConfigQuery::class.java
    }

    override fun hashCode(): Int {
        return GetStoreConfigQuery::class.hashCode()
    }

    /**
     * Nothing to write, because the operation declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun rootField(): CompiledField {
        // Root selection tree named data on the query type, with fields from
        // StoreConfigOperations.
        return CompiledField.Builder("data", QueryType.type).selections(StoreConfigOperations.storeConfigOperations).build()
    }

    /**
     * StoreConfigAdapter builds Data2; false makes ObjectAdapter parse without buffering the
     * object.
     */
    override fun adapter(): ObjectAdapter<Data2> =
        ObjectAdapter(StoreConfigAdapter, false)

    class Data2 (
        val storeConfig: StoreConfig?
    ) : Query.Data {

        override fun toString(): String {
            return "Data(storeConfig=$storeConfig)"
        }

        override fun hashCode(): Int {
            // A null storeConfig hashes to 0.
            var result = storeConfig?.hashCode() ?: 0
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (storeConfig != other.storeConfig) return false

            return true
        }
    }

    /**
     * Both fields are non-null, so a storeConfig object in the reply must come with its __typename
     * and fragment fields.
     */
    class StoreConfig(
        val typename: String,
        val storeConfigFragment: StoreConfigFragment
    ) {

        override fun toString(): String {
            return "StoreConfig(__typename=$typename, storeConfigFragment=$storeConfigFragment)"
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + storeConfigFragment.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StoreConfig) return false
            if (typename != other.typename) return false
            if (storeConfigFragment != other.storeConfigFragment) return false

            return true
        }
    }

}
