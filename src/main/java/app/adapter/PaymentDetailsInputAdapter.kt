/*
 * Serializes a TokenBaseCardPaymentInput into the fields of a JSON object the caller has opened;
 * PaymentInfoInputAdapter does this through ObjectAdapter for its additional field. Each of the
 * seventeen fields is optional and is written only when Optional.Present, so an absent field is
 * omitted while Present(null) sends an explicit null. Fifteen fields are strings,
 * echeck_account_type is an enum and save is a boolean. Reading throws IllegalStateException.
 */
package app.adapter

import app.checkout2.TokenBaseCardPaymentInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object PaymentDetailsInputAdapter : Adapter<TokenBaseCardPaymentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  /**
   * Keys follow the order of these checks. With only cardId = Present("c1") and save =
   * Present(true) set, the output is "card_id":"c1","save":true.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TokenBaseCardPaymentInput) {
    if (value.acceptjsKey is Optional.Present) {
      writer.name("acceptjs_key")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.acceptjsKey)
    }
    if (value.acceptjsValue is Optional.Present) {
      writer.name("acceptjs_value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.acceptjsValue)
    }
    if (value.cardId is Optional.Present) {
      writer.name("card_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.cardId)
    }
    if (value.ccBin is Optional.Present) {
      writer.name("cc_bin")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccBin)
    }
    if (value.ccCid is Optional.Present) {
      writer.name("cc_cid")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccCid)
    }
    // The expiry month and year go through NullableStringAdapter, so they are sent as JSON
    // strings, not numbers.
    if (value.ccExpMonth is Optional.Present) {
      writer.name("cc_exp_month")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccExpMonth)
    }
    if (value.ccExpYear is Optional.Present) {
      writer.name("cc_exp_year")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccExpYear)
    }
    if (value.ccLast4 is Optional.Present) {
      // The wire key is cc_last4, with no underscore before the 4. It comes from this string, not
      // from the property name.
      writer.name("cc_last4")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccLast4)
    }
    if (value.ccNumber is Optional.Present) {
      writer.name("cc_number")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccNumber)
    }
    if (value.ccOwner is Optional.Present) {
      writer.name("cc_owner")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccOwner)
    }
    if (value.ccType is Optional.Present) {
      writer.name("cc_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ccType)
    }
    if (value.echeckAccountName is Optional.Present) {
      writer.name("echeck_account_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.echeckAccountName)
    }
    if (value.echeckAccountNo is Optional.Present) {
      writer.name("echeck_account_no")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.echeckAccountNo)
    }
    if (value.echeckAccountType is Optional.Present) {
      writer.name("echeck_account_type")
      // EnumRawValueAdapter writes the enum, nullable passes a null through as JSON null, and
      // present unwraps the Optional. This is the only field here not written by a
      // NullableStringAdapter or NullableBooleanAdapter.
      EnumRawValueAdapter.nullable().present().toJson(writer, customScalarAdapters, value.echeckAccountType)
    }
    if (value.echeckBankName is Optional.Present) {
      writer.name("echeck_bank_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.echeckBankName)
    }
    if (value.echeckRoutingNo is Optional.Present) {
      writer.name("echeck_routing_no")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.echeckRoutingNo)
    }
    if (value.save is Optional.Present) {
      writer.name("save")
      // Present(false) writes false rather than omitting the key; only Absent drops it.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.save)
    }
  }
}
