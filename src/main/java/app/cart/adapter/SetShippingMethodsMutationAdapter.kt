/*
 * Converts the top-level data of SetShippingMethodMutation, whose two fields are both optional.
 * runR81 is read by R81ResponseAdapter2, and setShippingMethodsOnCart by CartResultAdapter, which
 * in turn parses the cart with ProductReviewFragmentAdapter. Neither field is checked after the
 * loop, so either may be null in the result.
 */
package app.cart.adapter

import app.cart.mutation.SetShippingMethodMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object SetShippingMethodsMutationAdapter : Adapter<SetShippingMethodMutation.Data2> {
    /**
     * selectName returns 0 for "runR81" and 1 for "setShippingMethodsOnCart", the same layout
     * AddProductsMutationAdapter uses with "addProductsToCart".
     */
    val RESPONSE_NAMES: List<String> = listOf("runR81", "setShippingMethodsOnCart")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetShippingMethodMutation.Data2 {

        var runR81: SetShippingMethodMutation.RunR81? = null
        var setShippingMethodsOnCart: SetShippingMethodMutation.SetShippingMethodsOnCart? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(R81ResponseAdapter2, false).nullable().fromJson(reader, customScalarAdapters)
                // The false flag skips buffering here, since CartResultAdapter reads its own
                // fields in one pass and buffers only the nested cart.
                1 -> setShippingMethodsOnCart = ObjectAdapter(CartResultAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return SetShippingMethodMutation.Data2(
            runR81 = runR81,
            setShippingMethodsOnCart = setShippingMethodsOnCart
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetShippingMethodMutation.Data2) {
        writer.name("runR81")
        ObjectAdapter(R81ResponseAdapter2, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("setShippingMethodsOnCart")
        ObjectAdapter(CartResultAdapter, false).nullable().toJson(writer, customScalarAdapters, value.setShippingMethodsOnCart)
    }
}
