package app.cart3

import app.productprice.MoneyFragmentAdapter

object ProductCategoryAdapter : ja.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Returns a RowTotalIncludingTax; the first pass reads only the typename before rewinding.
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
        // The money fragment is read from the object start, so field order in the input does not
        // matter.
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)

        // A missing typename throws here on the non-null assertion.
        return CartItemPricesFragment.RowTotalIncludingTax(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    /**
     * The value must be a RowTotalIncludingTax or the cast throws.
     */
    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as CartItemPricesFragment.RowTotalIncludingTax
        writer.R1("__typename")
        ja.d_2.a.k(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, value.moneyFragment)
    }
}
