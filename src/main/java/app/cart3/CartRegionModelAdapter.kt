package app.cart3

import app.productprice.MoneyFragmentAdapter

object CartRegionModelAdapter : ja.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Returns a PrintedCard from GiftOptionsPricesFragment; the first pass reads only the
     * typename.
     */
    override fun e(reader: na.f_2, customScalarAdapters: ja.r_2): Any {
        var typename: String? = null

        while(true) {
            when(reader.A1(typenameField)) {
                0 -> typename = ja.d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.q()
        // Reading after the rewind lets the fragment see every field, including ones before the
        // typename.
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)

        // A missing typename throws here on the non-null assertion.
        return GiftOptionsPricesFragment.PrintedCard(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    /**
     * The value must be a PrintedCard or the cast throws a ClassCastException.
     */
    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as GiftOptionsPricesFragment.PrintedCard
        writer.R1("__typename")
        ja.d_2.a.k(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, value.moneyFragment)
    }
}
