package app.cart.adapter

import app.cart.mutation.GetStatesListQuery.Country
import app.cart.mutation.GetStatesListQuery.Data2
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Top-level data for the states list query; country may be null.
 */
object CountryAdapter : b_2<Data2> {
    private val RESPONSE_NAMES = listOf<String>("country")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var country: Country? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // The nullable wrapper lets a null country pass through instead of failing.
                0 -> country = d_2.b(e0_2(AvailableRegionsAdapter, false)).e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(country)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("country")
        d_2.b(e0_2(AvailableRegionsAdapter, false)).k(writer, customScalarAdapters, value.country)
    }

}
