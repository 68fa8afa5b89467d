/*
 * Reads and writes RemoveCouponFromCartMutation.Data, whose two optional fields are "runR81",
 * delegated to R81ResponseAdapter4, and "removeCouponFromCart", delegated to CartMutationAdapter2.
 * Each delegate is wrapped with obj() and nullable(), so a JSON null becomes Kotlin null. Both are
 * written back in that fixed order.
 */
package app.cart.adapter

import app.cart.mutation.RemoveCouponFromCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RunR81RemoveCouponMutationAdapter : Adapter<RemoveCouponFromCartMutation.Data> {
    /**
     * The list position decides the branch: 0 goes to R81ResponseAdapter4 and 1 to
     * CartMutationAdapter2.
     */
    val RESPONSE_NAMES = listOf("runR81", "removeCouponFromCart")
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
    ): RemoveCouponFromCartMutation.Data {
        var runR81: RemoveCouponFromCartMutation.RunR81? = null
        var removeCouponFromCart: RemoveCouponFromCartMutation.RemoveCouponFromCart? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = R81ResponseAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> removeCouponFromCart =
                    CartMutationAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both values can be null here, whether they were missing or explicitly null, and the
        // constructor accepts that.
        return RemoveCouponFromCartMutation.Data(runR81 = runR81, removeCouponFromCart = removeCouponFromCart)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveCouponFromCartMutation.Data,
    ) {
        // Both names are always emitted, so a null runR81 is written as "runR81": null rather than
        // omitted.
        writer.name("runR81")
        R81ResponseAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.runR81)
        writer.name("removeCouponFromCart")
        CartMutationAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.removeCouponFromCart)
    }
}
