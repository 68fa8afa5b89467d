package app.cart.adapter

import app.cart.mutation.SetPaymentAndShippingMethodOnCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Holds three step results of the mutation; each may be null or absent.
 */
internal object PartialMutationResultAdapter : ResponseAdapter<SetPaymentAndShippingMethodOnCartMutation.Data2> {
  /**
   * Positions here are the branch numbers below; reordering would attach values to the wrong
   * field.
   */
  val RESPONSE_NAMES = listOf("runR81", "setPaymentMethodOnCart",
      "setShippingMethodsOnCart")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SetPaymentAndShippingMethodOnCartMutation.Data2 {
    var runR81: SetPaymentAndShippingMethodOnCartMutation.RunR81? = null
    var setPaymentMethodOnCart: SetPaymentAndShippingMethodOnCartMutation.SetPaymentMethodOnCart? = null
    var setShippingMethodsOnCart: SetPaymentAndShippingMethodOnCartMutation.SetShippingMethodsOnCart? = null

    while (true) {
      // An unknown key stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> runR81 = Adapters.nullable(ObjectAdapter(R81ResponseDataAdapter, false)).fromJson(reader,
            customScalarAdapters)
        1 -> setPaymentMethodOnCart = Adapters.nullable(ObjectAdapter(CartOnlyAdapter,
            false)).fromJson(reader, customScalarAdapters)
        2 -> setShippingMethodsOnCart = Adapters.nullable(ObjectAdapter(CartMutationAdapter,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing results stay null rather than failing.
    return SetPaymentAndShippingMethodOnCartMutation.Data2(
      runR81 = runR81,
      setPaymentMethodOnCart = setPaymentMethodOnCart,
      setShippingMethodsOnCart = setShippingMethodsOnCart
    )
  }

  /**
   * Writes every key in list order, null values included.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SetPaymentAndShippingMethodOnCartMutation.Data2) {
    writer.name("runR81")
    Adapters.nullable(ObjectAdapter(R81ResponseDataAdapter, false)).toJson(writer,
        customScalarAdapters, value.runR81)
    writer.name("setPaymentMethodOnCart")
    Adapters.nullable(ObjectAdapter(CartOnlyAdapter, false)).toJson(writer, customScalarAdapters,
        value.setPaymentMethodOnCart)
    writer.name("setShippingMethodsOnCart")
    Adapters.nullable(ObjectAdapter(CartMutationAdapter, false)).toJson(writer,
        customScalarAdapters, value.setShippingMethodsOnCart)
  }
}
