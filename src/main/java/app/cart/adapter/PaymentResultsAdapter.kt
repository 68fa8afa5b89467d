/*
 * Parses and writes the Data2 root of SetPaymentMethodOnCartMutation, which holds two independent
 * optional results. R81ResultAdapter handles runR81 and SetPaymentMethodOnCartAdapter handles
 * setPaymentMethodOnCart. Indices 0 and 1 follow RESPONSE_NAMES order. Each object adapter is
 * wrapped with obj() for its braces and nullable() so that JSON null leaves the field null.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentMethodOnCartMutation.Data2
import app.cart.mutation.SetPaymentMethodOnCartMutation.RunR81
import app.cart.mutation.SetPaymentMethodOnCartMutation.SetPaymentMethodOnCart
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object PaymentResultsAdapter : Adapter<Data2> {

  val RESPONSE_NAMES = listOf("runR81", "setPaymentMethodOnCart")

  /**
   * Neither field is required, so a response holding only "runR81" still builds Data2, with
   * setPaymentMethodOnCart null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
    var runR81: RunR81? = null
    var setPaymentMethodOnCart: SetPaymentMethodOnCart? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> runR81 = R81ResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> setPaymentMethodOnCart =
            SetPaymentMethodOnCartAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data2(
        runR81 = runR81,
        setPaymentMethodOnCart = setPaymentMethodOnCart
    )
  }

  /**
   * Both keys are always written, and a null property becomes JSON null through the nullable()
   * wrappers.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
    writer.name("runR81")
    R81ResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.runR81)
    writer.name("setPaymentMethodOnCart")
    SetPaymentMethodOnCartAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.setPaymentMethodOnCart)
  }
}
