package app.productprice

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * The maximum price may be null; a missing minimum price throws at minimumPrice!!.
 */
object PriceRangeFragmentAdapter : b_2<PriceRangeFragment> {
  val RESPONSE_NAMES: List<String> = listOf("maximum_price", "minimum_price")

  override fun e(
    reader: f_2,
    customScalarAdapters: r_2
  ): PriceRangeFragment {
    var maximumPrice: PriceRangeFragment.Maximum_price? = null
    var minimumPrice: PriceRangeFragment.Minimum_price? = null
    while (true) {
      when (reader.A1(RESPONSE_NAMES)) {
        // Only the maximum is wrapped in d_2.b, which lets it be null; the minimum has no such
        // wrapper.
        0 -> maximumPrice = d_2.b(
            e0_2(MaximumPriceAdapter, true)
        ).e(reader, customScalarAdapters) as PriceRangeFragment.Maximum_price?
        1 -> minimumPrice = e0_2(MinimumPriceAdapter, true).e(reader, customScalarAdapters)
        else -> break
      }
    }
    return PriceRangeFragment(
      maximum_price = maximumPrice,
      minimum_price = minimumPrice!!
    )
  }

  override fun k(
    writer: g_2,
    customScalarAdapters: r_2,
    value: PriceRangeFragment
  ) {
    writer.R1("maximum_price")
    // Writes the maximum through the same wrapper used to read it, so a null maximum goes through
    // it as well.
    d_2.b(
        e0_2(MaximumPriceAdapter, true)
    ).k(writer, customScalarAdapters, value.maximum_price)
    writer.R1("minimum_price")
    e0_2(MinimumPriceAdapter, true).k(writer, customScalarAdapters, value.minimum_price)
  }
}
