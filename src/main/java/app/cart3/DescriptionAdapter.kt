package app.cart3

object DescriptionAdapter : ja.b_2<Any> {
    @JvmField
    val fieldNames = listOf("html")

    /**
     * Only html is read; unknown fields end the loop, and no rewind is needed as there is no
     * fragment.
     */
    override fun e(reader: na.f_2, customScalarAdapters: ja.r_2): Any {
        var html: String? = null

        while (true) {
            when(reader.A1(fieldNames)) {
                0 -> html = ja.d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing html throws here on the non-null assertion.
        return ProductDetailsFragment.Description(
            html = html!!
        )
    }

    override fun k(writer: na.g_2, customScalarAdapters: ja.r_2, value: Any) {
        value as ProductDetailsFragment.Description
        writer.R1("html")
        ja.d_2.a.k(writer, customScalarAdapters, value.html)
    }
}
