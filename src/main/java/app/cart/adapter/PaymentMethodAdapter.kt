/*
 * Converts one GetCustomerQuery.Item, a stored payment token entry, between JSON and Kotlin.
 * fromJson gathers nine fields in any order into locals, then builds the Item, requiring
 * payment_method_code, public_hash, hash and type. toJson writes all nine names in a fixed order.
 * The "type" value passes through PaymentEnumAdapter to become a PaymentTokenKind.
 */
package app.cart.adapter

import app.adapter.PaymentEnumAdapter
import app.checkout2.PaymentTokenKind
import app.cart.mutation.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PaymentMethodAdapter : Adapter<GetCustomerQuery.Item> {
    /**
     * Each name's index is the when branch that handles it; for example, "type" is index 5.
     * Inserting or reordering entries means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("details", "payment_method_code", "public_hash", "is_default",
        "hash", "type", "billing_address", "is_last_used", "last_used_timestamp")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Item {
        var details: String? = null
        var paymentMethodCode: String? = null
        var publicHash: String? = null
        var isDefault: Boolean? = null
        var hash: String? = null
        var type: PaymentTokenKind? = null
        var billingAddress: String? = null
        var isLastUsed: Boolean? = null
        var lastUsedTimestamp: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> details = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter is the non-null string adapter, so a JSON null here fails during
                // reading rather than at the constructor.
                1 -> paymentMethodCode = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> publicHash = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isDefault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> type = PaymentEnumAdapter.fromJson(reader, customScalarAdapters)
                6 -> billingAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> isLastUsed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The timestamp is kept as the raw string; nothing here parses it as a date.
                8 -> lastUsedTimestamp = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A required field absent from the JSON is still null and its !! throws, so one missing
        // "hash" aborts the whole item. The five nullable fields pass through as null.
        return GetCustomerQuery.Item(details = details, paymentMethodCode = paymentMethodCode!!,
            publicHash = publicHash!!, isDefault = isDefault, hash = hash!!, type = type!!,
            billingAddress = billingAddress, isLastUsed = isLastUsed,
            lastUsedTimestamp = lastUsedTimestamp)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCustomerQuery.Item,
    ) {
        // Every name is written even when its value is null, so the output always has these nine
        // keys in this order, whatever the input order was.
        writer.name("details")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.details)
        writer.name("payment_method_code")
        StringAdapter.toJson(writer, customScalarAdapters, value.paymentMethodCode)
        writer.name("public_hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.publicHash)
        writer.name("is_default")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("type")
        PaymentEnumAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("billing_address")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.billingAddress)
        writer.name("is_last_used")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLastUsed)
        writer.name("last_used_timestamp")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastUsedTimestamp)
    }
}
