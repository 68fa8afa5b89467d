/*
 * Turns a PaymentMethodInput into the fields of a JSON object for an Apollo GraphQL request, and
 * refuses to read one back. Each Optional property is handled the same way: Absent is skipped, and
 * Present is unwrapped by present(). A null inside Present goes through nullable(). Nested input
 * objects go through ObjectAdapter, while the single scalar is written directly. Keys are written
 * in alphabetical order of their JSON names.
 */
package app.adapter

import app.checkout2.PaymentMethodInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
/**
 * Writes only name/value pairs and never opens or closes an object itself, so a caller must wrap
 * it, as this file wraps each nested adapter in ObjectAdapter.
 */
object PaymentMethodsInputAdapter : Adapter<PaymentMethodInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodInput {
    // Every call fails, so this adapter can only serialize values and never parse a response.
    throw IllegalStateException("Input type used in output position")
  }

  // Optional fields are written only when present; "code" is always written.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodInput) {
    // For example, Optional.Absent leaves "afterpay" out of the JSON, while Optional.Present(null)
    // writes "afterpay": null.
    if (value.afterpay is Optional.Present) {
      writer.name("afterpay")
      // ObjectAdapter with false writes the nested object's braces around the inner adapter's
      // fields, without buffering them.
      ObjectAdapter(AfterpayInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.afterpay)
    }
    
    if (value.braintree is Optional.Present) {
      writer.name("braintree")
      ObjectAdapter(PaymentMethodInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.braintree)
    }
    
    if (value.braintreeCcVault is Optional.Present) {
      writer.name("braintree_cc_vault")
      ObjectAdapter(PublicHashInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.braintreeCcVault)
    }
    
    // code is a plain non-Optional String, so no presence check guards it.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    
    if (value.hostedPro is Optional.Present) {
      writer.name("hosted_pro")
      ObjectAdapter(RedirectUrlsAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.hostedPro)
    }
    
    if (value.payflowExpress is Optional.Present) {
      writer.name("payflow_express")
      ObjectAdapter(PayerTokenAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.payflowExpress)
    }
    
    if (value.payflowLink is Optional.Present) {
      writer.name("payflow_link")
      ObjectAdapter(PaypalUrlsAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.payflowLink)
    }
    
    if (value.payflowpro is Optional.Present) {
      writer.name("payflowpro")
      ObjectAdapter(CcDetailsAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.payflowpro)
    }
    
    if (value.payflowproCcVault is Optional.Present) {
      writer.name("payflowpro_cc_vault")
      ObjectAdapter(PublicHashAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.payflowproCcVault)
    }
    
    if (value.paypalExpress is Optional.Present) {
      writer.name("paypal_express")
      ObjectAdapter(PaymentTokenInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.paypalExpress)
    }
    
    if (value.purchaseOrderNumber is Optional.Present) {
      writer.name("purchase_order_number")
      // The only scalar field, so it needs a nullable string adapter rather than an ObjectAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.purchaseOrderNumber)
    }
    
    if (value.tokenbaseData is Optional.Present) {
      writer.name("tokenbase_data")
      // The last key in alphabetical order, so a new field belongs at its sorted position among
      // the others.
      ObjectAdapter(PaymentDetailsInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.tokenbaseData)
    }
    
  }
}
