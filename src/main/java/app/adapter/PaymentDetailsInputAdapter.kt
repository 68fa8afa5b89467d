package app.adapter

import app.checkout2.TokenBaseCardPaymentInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import ja.Optional
import na.JsonReader
import na.JsonWriter

/**
 * Serializes card payment details; every field is optional and written only when Optional.Present,
 * so an input with nothing present becomes an empty object.
 */
object PaymentDetailsInputAdapter : Adapter<TokenBaseCardPaymentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCardPaymentInput) {
    // A present null writes the name with a null value, which differs from leaving the field out;
    // callers pick which one they mean through Optional.
    if (value.acceptjsKey is Optional.Present) {
      writer.R1("acceptjs_key")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.acceptjsKey)
    }
    if (value.acceptjsValue is Optional.Present) {
      writer.R1("acceptjs_value")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.acceptjsValue)
    }
    if (value.cardId is Optional.Present) {
      writer.R1("card_id")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.cardId)
    }
    if (value.ccBin is Optional.Present) {
      writer.R1("cc_bin")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccBin)
    }
    if (value.ccCid is Optional.Present) {
      writer.R1("cc_cid")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccCid)
    }
    if (value.ccExpMonth is Optional.Present) {
      writer.R1("cc_exp_month")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccExpMonth)
    }
    if (value.ccExpYear is Optional.Present) {
      writer.R1("cc_exp_year")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccExpYear)
    }
    if (value.ccLast4 is Optional.Present) {
      // The key is cc_last4 with no underscore before the 4, unlike cc_last_4 in
      // CreditCardInputAdapter, so the two must not be aligned by copying one name over the other.
      writer.R1("cc_last4")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccLast4)
    }
    if (value.ccNumber is Optional.Present) {
      writer.R1("cc_number")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccNumber)
    }
    if (value.ccOwner is Optional.Present) {
      writer.R1("cc_owner")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccOwner)
    }
    if (value.ccType is Optional.Present) {
      writer.R1("cc_type")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.ccType)
    }
    if (value.echeckAccountName is Optional.Present) {
      writer.R1("echeck_account_name")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.echeckAccountName)
    }
    if (value.echeckAccountNo is Optional.Present) {
      writer.R1("echeck_account_no")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.echeckAccountNo)
    }
    if (value.echeckAccountType is Optional.Present) {
      writer.R1("echeck_account_type")
      // echeck_account_type is the only enum field here and is written through
      // EnumRawValueAdapter, not as a plain string.
      Adapters.c(Adapters.b(EnumRawValueAdapter)).toJson(writer, customScalarAdapters, value.echeckAccountType)
    }
    if (value.echeckBankName is Optional.Present) {
      writer.R1("echeck_bank_name")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.echeckBankName)
    }
    if (value.echeckRoutingNo is Optional.Present) {
      writer.R1("echeck_routing_no")
      Adapters.c(Adapters.f).toJson(writer, customScalarAdapters, value.echeckRoutingNo)
    }
    if (value.save is Optional.Present) {
      writer.R1("save")
      // save is the only boolean field in this input.
      Adapters.c(Adapters.i).toJson(writer, customScalarAdapters, value.save)
    }
  }
}
