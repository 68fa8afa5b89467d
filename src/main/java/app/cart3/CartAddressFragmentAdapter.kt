package app.cart3

object CartAddressFragmentAdapter : ja.b_2<CartAddressFragment> {
    @JvmField
    val fieldNames = listOf("city", "company", "country", "firstname", "lastname", "postcode", "region", "street", "telephone")

    /**
     * Fields may arrive in any order; each index matches its position in fieldNames.
     */
    @JvmStatic
    fun read(reader: na.f_2, customScalarAdapters: ja.r_2): CartAddressFragment {
        var city: String? = null
        var company: String? = null
        var country: CartAddressFragment.Country? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: CartAddressFragment.Region? = null
        var street: List<String?>? = null
        var telephone: String? = null
        // Loops until the reader reports no more known fields, then builds the result from what
        // was collected.
        while (true) {
            when(reader.A1(fieldNames)) {
                0 -> city = ja.d_2.a.e(reader, customScalarAdapters)
                1 -> company = ja.d_2.f.e(reader, customScalarAdapters)
                // Country is non-null, so it uses the plain wrapper without a nullable adapter.
                2 -> country = ja.e0_2(CartCountryAdapter, true).e(reader, customScalarAdapters) as CartAddressFragment.Country
                3 -> firstname = ja.d_2.a.e(reader, customScalarAdapters)
                4 -> lastname = ja.d_2.a.e(reader, customScalarAdapters)
                5 -> postcode = ja.d_2.f.e(reader, customScalarAdapters)
                // Region may be null, so the wrapped adapter is made nullable before reading.
                6 -> region = ja.d_2.b(ja.e0_2(CartRegionAdapter, true)).e(reader, customScalarAdapters) as CartAddressFragment.Region?
                7 -> street = ja.d_2.a(ja.d_2.f).e(reader, customScalarAdapters)
                8 -> telephone = ja.d_2.f.e(reader, customScalarAdapters)
                else -> return CartAddressFragment(
                    city = city!!,
                    company = company,
                    country = country!!,
                    firstname = firstname!!,
                    lastname = lastname!!,
                    postcode = postcode,
                    region = region,
                    street = street!!,
                    telephone = telephone
                )
            }
        }
    }

    /**
     * Writes every field, including nulls for optional ones, in the same order as fieldNames.
     */
    @JvmStatic
    fun write(writer: na.g_2, customScalarAdapters: ja.r_2, value: CartAddressFragment) {
        writer.R1("city")
        ja.d_2.a.k(writer, customScalarAdapters, value.city)
        writer.R1("company")
        ja.d_2.f.k(writer, customScalarAdapters, value.company)
        writer.R1("country")
        ja.e0_2(CartCountryAdapter, true).k(writer, customScalarAdapters, value.country)
        writer.R1("firstname")
        ja.d_2.a.k(writer, customScalarAdapters, value.firstname)
        writer.R1("lastname")
        ja.d_2.a.k(writer, customScalarAdapters, value.lastname)
        writer.R1("postcode")
        ja.d_2.f.k(writer, customScalarAdapters, value.postcode)
        writer.R1("region")
        ja.d_2.b(ja.e0_2(CartRegionAdapter, true)).k(writer, customScalarAdapters, value.region)
        writer.R1("street")
        ja.d_2.a(ja.d_2.f).k(writer, customScalarAdapters, value.street)
        writer.R1("telephone")
        ja.d_2.f.k(writer, customScalarAdapters, value.telephone)
    }

    override fun e(reader: na.f_2, customScalarAdapters: ja.r_2): CartAddressFragment =
        read(reader, customScalarAdapters)

    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: CartAddressFragment) {
        write(writer, customScalarAdapters, value)
    }
}
