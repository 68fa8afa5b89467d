package app.cart3

object CartRegionAdapter : ja.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Reads the typename first, then rewinds so the region fragment sees the whole object.
     */
    override fun e(reader: na.f_2, customScalarAdapters: ja.r_2): Any {
        var typename: String? = null

        while (true) {
            when(reader.A1(typenameField)) {
                0 -> typename = ja.d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again from its start for the fragment fields
        reader.q()
        // Region fragment fields are read flat from the same object as the typename.
        val regionFragment = CartAddressRegionAdapter.read(reader, customScalarAdapters)

        // A missing typename throws here on the non-null assertion.
        return CartAddressFragment.Region(
            __typename = typename!!,
            cartAddressRegionFragment = regionFragment
        )
    }

    /**
     * The value must be a Region or the cast throws.
     */
    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as CartAddressFragment.Region
        writer.R1("__typename")
        ja.d_2.a.k(writer, customScalarAdapters, value.__typename)
        CartAddressRegionAdapter.write(writer, customScalarAdapters, value.cartAddressRegionFragment)
    }
}
