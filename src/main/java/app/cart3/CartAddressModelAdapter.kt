package app.cart3

import app.productprice.MoneyFragmentAdapter

object CartAddressModelAdapter : ja.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Returns a RowTotal, whatever the adapter name suggests; the first pass reads only the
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
        // The money fragment fields are read from the rewound reader, so they may appear anywhere
        // in the object.
        val moneyFragment = MoneyFragmentAdapter.read(reader, customScalarAdapters)

        // A missing typename throws here on the non-null assertion.
        return CartItemPricesFragment.RowTotal(
            typename = typename!!,
            moneyFragment = moneyFragment
        )
    }

    /**
     * Writes the typename first, then the money fragment fields flat into the same object.
     */
    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as CartItemPricesFragment.RowTotal
        writer.R1("__typename")
        ja.d_2.a.k(writer, customScalarAdapters, value.typename)
        MoneyFragmentAdapter.write(writer, customScalarAdapters, value.moneyFragment)
    }
}
