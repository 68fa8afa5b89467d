/*
 * Reads and writes the top-level data of ApplyBonusCashToCartMutation. "runR81" is parsed by
 * R81ResponseWrapperAdapter and "applyBonusCash" by ResultAdapter, each wrapped with obj() to open
 * the nested object and nullable() to accept null. Both fields are optional; neither absence nor
 * null makes fromJson fail.
 */
package app.cart.adapter

import app.cart.mutation.ApplyBonusCashToCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RunR81BonusCashMutationAdapter : Adapter<ApplyBonusCashToCartMutation.Data> {
    val RESPONSE_NAMES = listOf("runR81", "applyBonusCash")
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): ApplyBonusCashToCartMutation.Data {
        var runR81: ApplyBonusCashToCartMutation.RunR81? = null
        var applyBonusCash: ApplyBonusCashToCartMutation.ApplyBonusCash? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Fields may come in either order because the selectName index picks the adapter,
                // so applyBonusCash before runR81 parses the same.
                0 -> runR81 = R81ResponseWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> applyBonusCash = ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No !! here: a response carrying only one of the two fields still produces a Data with
        // the other null.
        return ApplyBonusCashToCartMutation.Data(runR81 = runR81, applyBonusCash = applyBonusCash)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ApplyBonusCashToCartMutation.Data,
    ) {
        // Writes runR81 first, then applyBonusCash, each possibly as an explicit null.
        writer.name("runR81")
        R81ResponseWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.runR81)
        writer.name("applyBonusCash")
        ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.applyBonusCash)
    }
}
