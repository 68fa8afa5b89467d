/*
 * Reads and writes the result of SetGooglePayOnCartMutation as five sibling fields: runR81 plus
 * four cart-setting steps. Each field is delegated to its own adapter, wrapped in an unbuffered
 * ObjectAdapter and nullable(). fromJson collects whichever fields appear, in any order, and
 * leaves the rest null, so the object is built even when only some steps returned data. toJson
 * writes all five names in a fixed order and sends null for any step without a result.
 */
package app.cart.adapter

import app.cart.mutation.SetGooglePayOnCartMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

internal object MutationResultAdapter2 : Adapter<SetGooglePayOnCartMutation.Data2> {
  /**
   * Each name's position is its case number in the when of fromJson, so adding or reordering names
   * must keep the two in step. toJson writes its keys separately by literal name.
   */
  val RESPONSE_NAMES = listOf("runR81", "setShippingAddressesOnCart",
      "setShippingMethodsOnCart", "setPaymentMethodOnCart", "setBillingAddressOnCart")

  override fun fromJson(reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters): SetGooglePayOnCartMutation.Data2 {
    var runR81: SetGooglePayOnCartMutation.RunR81? = null
    var setShippingAddressesOnCart: SetGooglePayOnCartMutation.SetShippingAddressesOnCart? = null
    var setShippingMethodsOnCart: SetGooglePayOnCartMutation.SetShippingMethodsOnCart? = null
    var setPaymentMethodOnCart: SetGooglePayOnCartMutation.SetPaymentMethodOnCart? = null
    var setBillingAddressOnCart: SetGooglePayOnCartMutation.SetBillingAddressOnCart? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // None of the five nested adapters is buffered (false), so each nested object is read
        // once, in a single pass.
        0 -> runR81 = ObjectAdapter(R81ResponseAdapter3, false).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> setShippingAddressesOnCart = ObjectAdapter(CartFieldAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        2 -> setShippingMethodsOnCart = ObjectAdapter(CartRootAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        3 -> setPaymentMethodOnCart = ObjectAdapter(CartQueryAdapter,
            false).nullable().fromJson(reader, customScalarAdapters)
        4 -> setBillingAddressOnCart = ObjectAdapter(CartWrapperAdapter2,
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: the response {"setPaymentMethodOnCart": {...}} yields a Data2 with only
    // setPaymentMethodOnCart set and the other four fields null.
    return SetGooglePayOnCartMutation.Data2(
      runR81 = runR81,
      setShippingAddressesOnCart = setShippingAddressesOnCart,
      setShippingMethodsOnCart = setShippingMethodsOnCart,
      setPaymentMethodOnCart = setPaymentMethodOnCart,
      setBillingAddressOnCart = setBillingAddressOnCart
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SetGooglePayOnCartMutation.Data2) {
    // Keys are written in RESPONSE_NAMES order, and a null field still produces its key with a
    // JSON null value.
    writer.name("runR81")
    ObjectAdapter(R81ResponseAdapter3, false).nullable().toJson(writer, customScalarAdapters,
        value.runR81)
    writer.name("setShippingAddressesOnCart")
    ObjectAdapter(CartFieldAdapter, false).nullable().toJson(writer, customScalarAdapters,
        value.setShippingAddressesOnCart)
    writer.name("setShippingMethodsOnCart")
    ObjectAdapter(CartRootAdapter, false).nullable().toJson(writer, customScalarAdapters,
        value.setShippingMethodsOnCart)
    writer.name("setPaymentMethodOnCart")
    ObjectAdapter(CartQueryAdapter, false).nullable().toJson(writer, customScalarAdapters,
        value.setPaymentMethodOnCart)
    writer.name("setBillingAddressOnCart")
    ObjectAdapter(CartWrapperAdapter2, false).nullable().toJson(writer,
        customScalarAdapters, value.setBillingAddressOnCart)
  }
}
