/*
 * Reads and writes the payment method chosen for a cart. fromJson collects six fields in any order
 * and builds SelectedPaymentMethodFragment; only code and title are required. toJson writes all
 * six keys in RESPONSE_NAMES order and puts JSON null for unset optional fields. Card details go
 * through TokenbaseDataAdapter in an unbuffered, nullable ObjectAdapter, because that adapter
 * never rewinds.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object SelectedPaymentMethodAdapter : Adapter<SelectedPaymentMethodFragment>
{
  /**
   * Each name's position is its branch number in fromJson, so "title" is 2. Inserting a name
   * shifts every later branch.
   */
  internal val RESPONSE_NAMES: List<String> = listOf("code", "purchase_order_number", "title", "tokenbase_card_id", "tokenbase_save", "tokenbase_data")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelectedPaymentMethodFragment {
    var code: kotlin.String? = null
    var purchaseOrderNumber: kotlin.String? = null
    var title: kotlin.String? = null
    var tokenbaseCardId: kotlin.String? = null
    var tokenbaseSave: kotlin.Boolean? = null
    var tokenbaseData: SelectedPaymentMethodFragment.Tokenbase_data? = null
    while (true) {
      // Keys not listed in RESPONSE_NAMES are skipped. The -1 returned at the end of the object
      // breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> purchaseOrderNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> tokenbaseCardId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> tokenbaseSave = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here yields null without calling TokenbaseDataAdapter.
        5 -> tokenbaseData = ObjectAdapter(TokenbaseDataAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing code or title throws NullPointerException through !!. The four optional fields
    // stay null when their keys are absent.
    return SelectedPaymentMethodFragment(
      code = code!!,
      purchase_order_number = purchaseOrderNumber,
      title = title!!,
      tokenbase_card_id = tokenbaseCardId,
      tokenbase_save = tokenbaseSave,
      tokenbase_data = tokenbaseData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelectedPaymentMethodFragment) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("purchase_order_number")
    // The nullable adapters write JSON null for a null value, so every key is always present in
    // the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.purchase_order_number)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("tokenbase_card_id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.tokenbase_card_id)
    writer.name("tokenbase_save")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.tokenbase_save)
    writer.name("tokenbase_data")
    ObjectAdapter(TokenbaseDataAdapter, false).nullable().toJson(writer, customScalarAdapters, value.tokenbase_data)
  }
}
