/*
 * Maps SetPaymentAndShippingMethodOnCartMutation.Data2, made of the three top-level results
 * runR81, setPaymentMethodOnCart and setShippingMethodsOnCart, between JSON and objects. Each
 * field goes through its own unbuffered ObjectAdapter wrapped in nullable(). JSON null and a
 * missing key both give null, so the object is built whichever fields came back.
 */
package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object PartialMutationResultAdapter : Adapter<SetPaymentAndShippingMethodOnCartMutation.Data2> {
  /**
   * This order, with payment before shipping, defines the indices 0 to 2 matched in fromJson. It
   * differs from the five-name list in MutationResultAdapter2, so the index mappings of the two
   * adapters cannot be swapped.
   */
  val RESPONSE_NAMES = listOf("runR81", "setPaymentMethodOnCart",
      "setShippingMethodsOnCart")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SetPaymentAndShippingMethodOnCartMutation.Data2 {
    var runR81: SetPaymentAndShippingMethodOnCartMutation.RunR81? = null
    var setPaymentMethodOnCart: SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart? = null
    var setShippingMethodsOnCart: SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> runR81 = ObjectAdapter(R81ResponseDataAdapter, false).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> setPaymentMethodOnCart = ObjectAdapter(CartOnlyAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        2 -> setShippingMethodsOnCart = ObjectAdapter(CartMutationAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is checked for null, so an empty object {} gives a Data2 with all three fields
    // null.
    return SetPaymentAndShippingMethodOnCartMutation.Data2(
      runR81 = runR81,
      setPaymentMethodOnCart = setPaymentMethodOnCart,
      setShippingMethodsOnCart = setShippingMethodsOnCart
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SetPaymentAndShippingMethodOnCartMutation.Data2) {
    // All three keys are written in list order, each as an object or as JSON null.
    writer.name("runR81")
    ObjectAdapter(R81ResponseDataAdapter, false).nullable().toJson(writer,
        customScalarAdapters, value.runR81)
    writer.name("setPaymentMethodOnCart")
    ObjectAdapter(CartOnlyAdapter, false).nullable().toJson(writer, customScalarAdapters,
        value.setPaymentMethodOnCart)
    writer.name("setShippingMethodsOnCart")
    ObjectAdapter(CartMutationAdapter, false).nullable().toJson(writer,
        customScalarAdapters, value.setShippingMethodsOnCart)
  }
}
