package app.productprice

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Both fields are required; a missing amount or label throws when the value is built.
 */
object DiscountFragmentAdapter : b_2<DiscountFragment> {
  val RESPONSE_NAMES: List<String> = listOf("amount", "label")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): DiscountFragment {
    var amount: DiscountFragment.Amount? = null
    var label: String? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // The amount is wrapped in e0_2 with true, the same wrapping k uses when writing it.
        0 -> amount = e0_2(AmountAdapter, true).e(reader, customScalarAdapters)
        1 -> label = d_2.a.e(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // The !! checks throw when the response has no amount or no label.
    return DiscountFragment(
      amount = amount!!,
      label = label!!
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: DiscountFragment
  ) {
    writer.R1("amount")
    e0_2(AmountAdapter, true).k(writer, customScalarAdapters, value.amount)
    writer.R1("label")
    d_2.a.k(writer, customScalarAdapters, value.label)
  }
}
