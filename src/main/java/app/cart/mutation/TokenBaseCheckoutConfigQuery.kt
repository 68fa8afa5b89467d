/*
 * Describes the GraphQL query that fetches token-based checkout configuration for one payment
 * method string. serializeVariables writes the single method variable, the query is identified by
 * id() or sent as document(), and TokenBaseCheckoutConfigAdapter decodes the reply into
 * TokenBaseCheckoutConfigData. Every config field, every list and every list element is nullable,
 * so callers must handle missing values at each level.
 */
package app.cart.mutation

import app.cart.adapter.TokenBaseCheckoutConfigAdapter
import app.checkout2.QueryType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Retrieve token base checkout config.
 */
data class TokenBaseCheckoutConfigQuery(
    val method: String,
) : Query<TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfigData> {
    // Operation id (document hash).
    override fun id(): String {
        return "d684a1cb8c4fe010acb1bf437588611ed7ccf669bfdb2e2e4093daf2bc731b00"
    }

    override fun name(): String {
        return "tokenBaseCheckoutConfig"
    }

    // Operation document.
    override fun document(): String {
        // Selects nineteen config fields, and four of them are lists of key/value objects. Each of
        // those lists maps to its own class below.
        return "query tokenBaseCheckoutConfig(${'$'}method: String!) { tokenBaseCheckoutConfig(method: ${'$'}method) { achAccountTypes { key value } achImage apiLoginId availableTypes { key value } canSaveCard canStoreBin clientKey cvvImageUrl defaultSaveCard forceSaveCard hasVerification isCcDetectionEnabled logoImage method months { key value } requireCcv sandbox useVault years { key value } } }"
    }

    // Root "data" field with this query's selections.
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        // This name is fully qualified because this class shares the simple name
        // TokenBaseCheckoutConfigQuery with the app.graphql type whose field list it borrows.
        builder.selections(app.graphql.TokenBaseCheckoutConfigQuery.tokenBaseCheckoutConfigFields)
        return builder.build()
    }

    // Response adapter for Data.
    override fun adapter(): ObjectAdapter<TokenBaseCheckoutConfigData> =
        ObjectAdapter(TokenBaseCheckoutConfigAdapter, false)

    // Writes the query variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The name matches $method in the document, and because that variable is declared String!,
        // the non-null Kotlin property fits it.
        writer.name("method")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            method
        )
    }

    /**
     * Holds the root tokenBaseCheckoutConfig selection, which is nullable, so callers check it
     * before reading any setting.
     */
    data class TokenBaseCheckoutConfigData(
        val tokenBaseCheckoutConfig: TokenBaseCheckoutConfig?,
    ) : Query.Data

    /**
     * The properties follow the document's selection one to one. Lists are nullable both as a
     * whole and per element: months, for example, may be null, empty, or hold null entries.
     */
    data class TokenBaseCheckoutConfig(
        val achAccountTypes: List<AchAccountType?>?,
        val achImage: String?,
        val apiLoginId: String?,
        val availableTypes: List<AvailableType?>?,
        val canSaveCard: Boolean?,
        val canStoreBin: Boolean?,
        val clientKey: String?,
        val cvvImageUrl: String?,
        val defaultSaveCard: Boolean?,
        val forceSaveCard: Boolean?,
        val hasVerification: Boolean?,
        val isCcDetectionEnabled: Boolean?,
        val logoImage: String?,
        val method: String?,
        val months: List<Month?>?,
        val requireCcv: Boolean?,
        val sandbox: Boolean?,
        val useVault: Boolean?,
        val years: List<Year?>?,
    )

    /**
     * AchAccountType, AvailableType, Month and Year have the same two nullable strings but stay
     * separate types, one per list in the document.
     */
    data class AchAccountType(
        val key: String?,
        val value: String?,
    )

    data class AvailableType(
        val key: String?,
        val value: String?,
    )

    data class Month(
        val key: String?,
        val value: String?,
    )

    data class Year(
        val key: String?,
        val value: String?,
    )
}
