/*
 * Reads and writes DeletePaymentTokenMutation.Data, whose single nullable deletePaymentToken
 * object is delegated to BooleanResultAdapter through ObjectAdapter and nullable().
 */
package app.cart.adapter

import app.cart.mutation.DeletePaymentTokenMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object DeletePaymentTokenAdapter : Adapter<DeletePaymentTokenMutation.Data> {
    val RESPONSE_NAMES = listOf("deletePaymentToken")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeletePaymentTokenMutation.Data {
        // This may remain null: a missing key and a JSON null both produce Data with
        // deletePaymentToken = null, since no !! guards it.
        var deletePaymentToken: DeletePaymentTokenMutation.DeletePaymentToken? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() checks for a null token first and enters the object only otherwise,
                // so BooleanResultAdapter here never receives a null.
                0 -> deletePaymentToken = ObjectAdapter(BooleanResultAdapter, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return DeletePaymentTokenMutation.Data(
            deletePaymentToken = deletePaymentToken
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeletePaymentTokenMutation.Data
    ) {
        // The key is written even when the value is null, producing "deletePaymentToken": null.
        writer.name("deletePaymentToken")
        ObjectAdapter(BooleanResultAdapter, false).nullable().toJson(writer, customScalarAdapters, value.deletePaymentToken)
    }
}
