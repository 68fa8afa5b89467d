package app.productprice

import app.adapter.CurrencyCodeAdapter
import app.checkout2.CurrencyCode
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a money value and its currency; either can be missing without an error.
 */
object MoneyFragmentAdapter : b_2<MoneyFragment> {
  val RESPONSE_NAMES: List<String> = listOf("value", "currency")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): MoneyFragment {
    var value: Double? = null
    var currency: CurrencyCode? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> value = d_2.g.e(reader, customScalarAdapters)
        // Wrapping CurrencyCodeAdapter in d_2.b lets the currency be null, which the cast to
        // CurrencyCode? accepts.
        1 -> currency = d_2.b(
            CurrencyCodeAdapter
        ).e(reader, customScalarAdapters) as CurrencyCode?
        else -> break
      }
    }
    return MoneyFragment(
      value = value,
      currency = currency
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: MoneyFragment
  ) {
    writer.R1("value")
    d_2.g.k(writer, customScalarAdapters, value.value)
    writer.R1("currency")
    // Writes the currency through the same wrapped adapter, so a null currency goes through it as
    // well.
    d_2.b(
        CurrencyCodeAdapter
    ).k(writer, customScalarAdapters, value.currency)
  }
}
