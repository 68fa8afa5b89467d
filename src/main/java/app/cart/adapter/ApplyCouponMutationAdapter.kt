/*
 * Converts the top-level Data of ApplyCouponToCartMutation to and from JSON. It has two optional
 * fields: runR81, handled by R81ResponseAdapter5, and applyCouponToCart, handled by
 * CartQueryAdapter2. Each nested adapter is wrapped in ObjectAdapter, which opens and closes the
 * nested JSON object around the inner call. It is also wrapped in nullable(), which turns a JSON
 * null into a Kotlin null.
 */
package app.cart.adapter

import app.cart.mutation.ApplyCouponToCartMutation.ApplyCouponToCartData
import app.cart.mutation.ApplyCouponToCartMutation.Data
import app.cart.mutation.ApplyCouponToCartMutation.RunR81
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object ApplyCouponMutationAdapter : Adapter<Data> {
    /**
     * The list positions match the when branches in fromJson: 0 is runR81 and 1 is
     * applyCouponToCart. Reordering the list means changing the branches too.
     */
    private val RESPONSE_NAMES = listOf("runR81", "applyCouponToCart")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var runR81: RunR81? = null
        var applyCouponToCart: ApplyCouponToCartData? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseAdapter5, false).nullable()
                    .fromJson(reader, customScalarAdapters)
                1 -> applyCouponToCart = ObjectAdapter(CartQueryAdapter2, false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(runR81, applyCouponToCart)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseAdapter5, false).nullable()
            .toJson(writer, customScalarAdapters, value.runR81)
        writer.name("applyCouponToCart")
        ObjectAdapter(CartQueryAdapter2, false).nullable()
            .toJson(writer, customScalarAdapters, value.applyCouponToCart)
    }
}
