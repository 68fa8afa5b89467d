/*
 * Converts the top-level data object of AddProductsToCartMutation between JSON and Data2. Its two
 * nullable fields are handed to Run81ResponseAdapter and CartWithUserErrorsAdapter. fromJson reads
 * keys in a loop until selectName no longer matches, so keys may arrive in any order and an absent
 * key leaves its field null. toJson writes only the two named fields, so the enclosing object
 * braces have to come from whoever calls it.
 */
package app.cart.adapter

import app.cart.mutation.AddProductsToCartMutation
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object AddProductsMutationAdapter : Adapter<AddProductsToCartMutation.Data2> {
    /**
     * The index in this list is what selectName returns, so "addProductsToCart" maps to branch 1.
     * Reordering the list without changing the when branches would swap the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("runR81", "addProductsToCart")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddProductsToCartMutation.Data2 {

        var runR81: AddProductsToCartMutation.RunR81? = null
        var addProductsToCart: AddProductsToCartMutation.AddProductsToCart? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> runR81 = ObjectAdapter(Run81ResponseAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                1 -> addProductsToCart = ObjectAdapter(CartWithUserErrorsAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AddProductsToCartMutation.Data2(
            runR81 = runR81,
            addProductsToCart = addProductsToCart
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddProductsToCartMutation.Data2) {
        writer.name("runR81")
        ObjectAdapter(Run81ResponseAdapter, false).nullable().toJson(writer, customScalarAdapters, value.runR81)

        writer.name("addProductsToCart")
        ObjectAdapter(CartWithUserErrorsAdapter, false).nullable().toJson(writer, customScalarAdapters, value.addProductsToCart)
    }
}
