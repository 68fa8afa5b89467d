package app.cart3

object CartCountryAdapter : ja.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    /**
     * Reads the typename first, then rewinds so the country fragment sees the whole object.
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
        // Fragment fields sit at the same level as the typename, not in a nested object.
        val countryFragment = CartAddressCountryAdapter.read(reader, customScalarAdapters)

        // A missing typename throws here on the non-null assertion.
        return CartAddressFragment.Country(
            __typename = typename!!,
            cartAddressCountryFragment = countryFragment
        )
    }

    /**
     * The value must be a Country or the cast throws.
     */
    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as CartAddressFragment.Country
        writer.R1("__typename")
        ja.d_2.a.k(writer, customScalarAdapters, value.__typename)
        CartAddressCountryAdapter.write(writer, customScalarAdapters, value.cartAddressCountryFragment)
    }
}
