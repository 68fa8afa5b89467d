package app.adapter

import app.checkout2.HostedProInput
import app.checkout2.PayflowExpressInput
import app.checkout2.PayflowLinkInput
import app.checkout2.PayflowProInput
import app.checkout2.VaultTokenInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Input adapters of the payment-method parts that PaymentMethodsInputAdapter writes; inputs are never read. */
object RedirectUrlsAdapter : Adapter<HostedProInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HostedProInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HostedProInput) {
    writer.name("cancel_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancelUrl)
    writer.name("return_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.returnUrl)
  }
}

object PayerTokenAdapter : Adapter<PayflowExpressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayflowExpressInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayflowExpressInput) {
    writer.name("payer_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.payerId)
    writer.name("token")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}

object PaypalUrlsAdapter : Adapter<PayflowLinkInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayflowLinkInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayflowLinkInput) {
    writer.name("cancel_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.cancelUrl)
    writer.name("error_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorUrl)
    writer.name("return_url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.returnUrl)
  }
}

object CcDetailsAdapter : Adapter<PayflowProInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayflowProInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PayflowProInput) {
    writer.name("cc_details")
    ObjectAdapter(CreditCardInputAdapter, false).toJson(writer, customScalarAdapters, value.cc_details)
  }
}

object PublicHashAdapter : Adapter<VaultTokenInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VaultTokenInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VaultTokenInput) {
    writer.name("public_hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.public_hash)
  }
}
