/*
 * Turns the tokenBaseCheckoutConfig object of TokenBaseCheckoutConfigQuery into a
 * TokenBaseCheckoutConfig value and back. fromJson declares one nullable local per response field,
 * fills each one as selectName matches its name, then passes them all to the constructor. toJson
 * writes the same nineteen fields in the same order. Strings and Booleans go through Apollo's
 * nullable scalar adapters. The four list fields each wrap an object adapter as a nullable list of
 * nullable elements.
 */
package app.cart.adapter

import app.cart.mutation.TokenBaseCheckoutConfigQuery
import app.cart.mutation.TokenBaseCheckoutConfigQuery.AchAccountType
import app.cart.mutation.TokenBaseCheckoutConfigQuery.AvailableType
import app.cart.mutation.TokenBaseCheckoutConfigQuery.Month
import app.cart.mutation.TokenBaseCheckoutConfigQuery.Year
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object PaymentConfigAdapter : Adapter<TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfig> {
    /**
     * The list holds nineteen names at indices 0 to 18, and each index must match its when branch
     * below; for example, "method" sits at 13 and is read into method by branch 13. Adding a field
     * means appending a name here and adding a branch with the new index, a local, a constructor
     * argument and a toJson pair.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "achAccountTypes",
        "achImage",
        "apiLoginId",
        "availableTypes",
        "canSaveCard",
        "canStoreBin",
        "clientKey",
        "cvvImageUrl",
        "defaultSaveCard",
        "forceSaveCard",
        "hasVerification",
        "isCcDetectionEnabled",
        "logoImage",
        "method",
        "months",
        "requireCcv",
        "sandbox",
        "useVault",
        "years"
    )
    /**
     * Every local starts null, so a field missing from the response reaches the constructor as
     * null. None of the nineteen is checked with !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfig {
        var achAccountTypes: List<AchAccountType?>? = null
        var achImage: String? = null
        var apiLoginId: String? = null
        var availableTypes: List<AvailableType?>? = null
        var canSaveCard: Boolean? = null
        var canStoreBin: Boolean? = null
        var clientKey: String? = null
        var cvvImageUrl: String? = null
        var defaultSaveCard: Boolean? = null
        var forceSaveCard: Boolean? = null
        var hasVerification: Boolean? = null
        var isCcDetectionEnabled: Boolean? = null
        var logoImage: String? = null
        var method: String? = null
        var months: List<Month?>? = null
        var requireCcv: Boolean? = null
        var sandbox: Boolean? = null
        var useVault: Boolean? = null
        var years: List<Year?>? = null
        // Each pass asks selectName for the next matching name, and the when assigns that field
        // and loops again. Any index outside 0..18 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain reads from the inside out. ObjectAdapter(KeyValueAdapter) parses one
                // element object, the inner nullable() allows a null element, list() reads the
                // JSON array, and the outer nullable() allows the whole array to be null. So
                // [{...}, null] gives a two-element list whose second entry is null, and null
                // gives null.
                0 -> achAccountTypes = ObjectAdapter(KeyValueAdapter,false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> achImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> apiLoginId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> availableTypes = ObjectAdapter(KeyValuePairAdapter,false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter maps JSON true/false to Boolean and JSON null to null. A
                // flag the server leaves out and one it sends as null therefore look the same
                // afterward.
                4 -> canSaveCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> canStoreBin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> clientKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> cvvImageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> defaultSaveCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> forceSaveCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                10 -> hasVerification = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                11 -> isCcDetectionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                12 -> logoImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> method = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // KeyValueAdapter2 parses each element of months into a Month holding nullable key
                // and value strings.
                14 -> months = ObjectAdapter(KeyValueAdapter2,false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                15 -> requireCcv = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> sandbox = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                17 -> useVault = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                18 -> years = ObjectAdapter(KeyValuePairAdapter2,false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments keep each local bound to its own property, even though nineteen values
        // of repeating types are passed.
        return TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfig(
            achAccountTypes = achAccountTypes,
            achImage = achImage,
            apiLoginId = apiLoginId,
            availableTypes = availableTypes,
            canSaveCard = canSaveCard,
            canStoreBin = canStoreBin,
            clientKey = clientKey,
            cvvImageUrl = cvvImageUrl,
            defaultSaveCard = defaultSaveCard,
            forceSaveCard = forceSaveCard,
            hasVerification = hasVerification,
            isCcDetectionEnabled = isCcDetectionEnabled,
            logoImage = logoImage,
            method = method,
            months = months,
            requireCcv = requireCcv,
            sandbox = sandbox,
            useVault = useVault,
            years = years
        )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order and emits JSON null for null properties. A value
     * read by fromJson and written back therefore has every name present, even if the input
     * omitted some.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCheckoutConfigQuery.TokenBaseCheckoutConfig) {
        writer.name("achAccountTypes")
        // The writing chain mirrors the reading one. A null list writes null; otherwise it writes
        // an array in which null elements become null and the others become objects via
        // KeyValueAdapter.
        ObjectAdapter(KeyValueAdapter,false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.achAccountTypes)
        writer.name("achImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.achImage)
        writer.name("apiLoginId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.apiLoginId)
        writer.name("availableTypes")
        ObjectAdapter(KeyValuePairAdapter,false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.availableTypes)
        writer.name("canSaveCard")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canSaveCard)
        writer.name("canStoreBin")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canStoreBin)
        writer.name("clientKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientKey)
        writer.name("cvvImageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cvvImageUrl)
        writer.name("defaultSaveCard")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.defaultSaveCard)
        writer.name("forceSaveCard")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.forceSaveCard)
        writer.name("hasVerification")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVerification)
        writer.name("isCcDetectionEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCcDetectionEnabled)
        writer.name("logoImage")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.logoImage)
        writer.name("method")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.method)
        writer.name("months")
        ObjectAdapter(KeyValueAdapter2,false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.months)
        writer.name("requireCcv")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.requireCcv)
        writer.name("sandbox")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sandbox)
        writer.name("useVault")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.useVault)
        writer.name("years")
        // years uses the same chain as its fromJson branch, with KeyValuePairAdapter2. Changing
        // one chain without the other would make reading and writing disagree on shape.
        ObjectAdapter(KeyValuePairAdapter2,false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.years)
    }
}
