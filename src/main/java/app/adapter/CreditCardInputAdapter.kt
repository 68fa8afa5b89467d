package app.adapter

import app.checkout2.CreditCardDetailsInput
import ja.Adapter
import ja.Adapters
import ja.CustomScalarAdapters
import na.JsonReader
import na.JsonWriter

object CreditCardInputAdapter : Adapter<CreditCardDetailsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  // Writes fixed values; the fields of the given value are not read.
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreditCardDetailsInput) {
    // Each of the three numeric fields is written as 0 whatever the input holds.
    writer.R1("cc_exp_month")
        .also { Adapters.b.toJson(writer, customScalarAdapters, 0) }
    writer.R1("cc_exp_year")
        .also { Adapters.b.toJson(writer, customScalarAdapters, 0) }
    writer.R1("cc_last_4")
        .also { Adapters.b.toJson(writer, customScalarAdapters, 0) }
    // cc_type is always written as null.
    writer.R1("cc_type")
        .also { Adapters.a.toJson(writer, customScalarAdapters, null) }
  }
}
