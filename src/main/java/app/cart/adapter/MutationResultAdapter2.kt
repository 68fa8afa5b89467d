package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Holds the five step results of the mutation; each result is optional and parsed by its own
 * object adapter.
 */
internal object MutationResultAdapter2 : ResponseAdapter<SetGooglePayOnCartMutation.Data2> {
  /**
   * Index in this list is the branch number in fromJson, so order must match the when branches.
   */
  val RESPONSE_NAMES = listOf("runR81", "setShippingAddressesOnCart",
      "setShippingMethodsOnCart", "setPaymentMethodOnCart", "setBillingAddressOnCart")

  override fun fromJson(reader: JsonReader2,
    customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.Data2 {
    var runR81: SetGooglePayOnCartMutation.RunR81? = null
    var setShippingAddressesOnCart: SetGooglePayOnCartMutation.SetShippingAddressesOnCart? = null
    var setShippingMethodsOnCart: SetGooglePayOnCartMutation.SetShippingMethodsOnCart? = null
    var setPaymentMethodOnCart: SetGooglePayOnCartMutation.SetPaymentMethodOnCart? = null
    var setBillingAddressOnCart: SetGooglePayOnCartMutation.SetBillingAddressOnCart? = null

    while (true) {
      // A key not in the list ends reading, so only these five results are filled.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> runR81 = Adapters.nullable(ObjectAdapter(R81ResponseAdapter3, false)).fromJson(reader,
            customScalarAdapters)
        1 -> setShippingAddressesOnCart = Adapters.nullable(ObjectAdapter(CartFieldAdapter,
            false)).fromJson(reader, customScalarAdapters)
        2 -> setShippingMethodsOnCart = Adapters.nullable(ObjectAdapter(CartRootAdapter,
            false)).fromJson(reader, customScalarAdapters)
        3 -> setPaymentMethodOnCart = Adapters.nullable(ObjectAdapter(CartQueryAdapter,
            false)).fromJson(reader, customScalarAdapters)
        4 -> setBillingAddressOnCart = Adapters.nullable(ObjectAdapter(CartWrapperAdapter2,
            false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Steps absent from the response stay null; no step is required.
    return SetGooglePayOnCartMutation.Data2(
      runR81 = runR81,
      setShippingAddressesOnCart = setShippingAddressesOnCart,
      setShippingMethodsOnCart = setShippingMethodsOnCart,
      setPaymentMethodOnCart = setPaymentMethodOnCart,
      setBillingAddressOnCart = setBillingAddressOnCart
    )
  }

  /**
   * All five keys are always written, null ones included.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SetGooglePayOnCartMutation.Data2) {
    writer.name("runR81")
    Adapters.nullable(ObjectAdapter(R81ResponseAdapter3, false)).toJson(writer, customScalarAdapters,
        value.runR81)
    writer.name("setShippingAddressesOnCart")
    Adapters.nullable(ObjectAdapter(CartFieldAdapter, false)).toJson(writer, customScalarAdapters,
        value.setShippingAddressesOnCart)
    writer.name("setShippingMethodsOnCart")
    Adapters.nullable(ObjectAdapter(CartRootAdapter, false)).toJson(writer, customScalarAdapters,
        value.setShippingMethodsOnCart)
    writer.name("setPaymentMethodOnCart")
    Adapters.nullable(ObjectAdapter(CartQueryAdapter, false)).toJson(writer, customScalarAdapters,
        value.setPaymentMethodOnCart)
    writer.name("setBillingAddressOnCart")
    Adapters.nullable(ObjectAdapter(CartWrapperAdapter2, false)).toJson(writer,
        customScalarAdapters, value.setBillingAddressOnCart)
  }
}
