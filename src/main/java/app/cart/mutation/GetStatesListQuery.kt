/*
 * Defines a GraphQL query for the code, id and name of each available region of the country with
 * id US, and the classes its reply parses into. The country id is written into document() itself,
 * so the operation has no variables and serializeVariables writes nothing. CountryAdapter reads
 * the reply into Data2. Data2 holds a nullable Country, whose availableRegions list may be null or
 * contain null AvailableRegion entries. Each result class compares by field values.
 */
package app.cart.mutation

import app.cart.adapter.CountryAdapter
import app.checkout2.QueryType
import app.graphql.CountryOperations
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

class GetStatesListQuery () : Query<GetStatesListQuery.Data2> {

    // Hash identifying this operation's document
    override fun id(): String {
        return "420c9d6f4df782e5c90a2c35f2bc29c2e8ab2e3cbf32c00c80ff3ef5a153fcd5"
    }

    // GraphQL document of this operation
    override fun document(): String {
        // The country id is a literal inside the query text, so asking for another country's
        // regions means changing this string, not passing an argument.
        return "query GetStatesList { country(id: \"US\") { available_regions { code id name } } }"
    }

    override fun name(): String {
        return "GetStatesList"
    }

    override fun equals(other: Any?): Boolean {
        // Compares only the runtime class, so all instances are equal, matching the fact that the
        // query carries no arguments.
        return other != null && other.javaClass == GetStatesListQuery::class.java
    }

    override fun hashCode(): Int {
        // The same hash for every instance, consistent with the class-only equals.
        return GetStatesListQuery::class.hashCode()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
    }

    override fun rootField(): CompiledField {
        // Root selection tree named data on the query type, with its fields taken from
        // CountryOperations.
        return CompiledField.Builder("data", QueryType.type).selections(CountryOperations.countryOperations).build()
    }

    override fun adapter(): ObjectAdapter<Data2> =
        ObjectAdapter(CountryAdapter, false)

    class Data2 (
        val country: Country?
    ) : Query.Data {

        override fun toString(): String {
            return "Data(country=$country)"
        }

        override fun hashCode(): Int {
            var result = 0
            // country is nullable; Kotlin's hashCode on a null reference gives 0, so a Data2 with
            // no country hashes to 31 * 0 + 0 = 0.
            result = 31 * result + country.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (country != other.country) return false

            return true
        }
    }

    class Country(
        val availableRegions: List<AvailableRegion?>?
    ) {

        override fun toString(): String {
            return "Country(available_regions=$availableRegions)"
        }

        override fun hashCode(): Int {
            var result = 0
            // Same null handling: a null availableRegions list contributes 0.
            result = 31 * result + availableRegions.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Country) return false
            if (availableRegions != other.availableRegions) return false

            return true
        }
    }

    class AvailableRegion(
        val code: String?,
        val id: Int?,
        val name: String?
    ) {

        override fun toString(): String {
            return "Available_region(code=$code, id=$id, name=$name)"
        }

        override fun hashCode(): Int {
            var result = 0
            // code, id and name are each nullable and hash to 0 when null, so a region with all
            // three null hashes to 0; the 31 multipliers make field order matter.
            result = 31 * result + code.hashCode()
            result = 31 * result + id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvailableRegion) return false
            if (code != other.code) return false
            if (id != other.id) return false
            if (name != other.name) return false

            return true
        }
    }

}
