package app.cart.adapter

import app.cart.mutation.GetStatesListQuery.AvailableRegion
import app.cart.mutation.GetStatesListQuery.Country
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Reads a country object that holds only its list of regions.
 */
object AvailableRegionsAdapter : b_2<Country> {
    private val RESPONSE_NAMES = listOf<String>("available_regions")

    override fun e(reader: f_2, customScalarAdapters: r_2): Country {
        var availableRegions: List<AvailableRegion?>? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // Nested wrappers allow a null list and null entries, so a list such as [region,
                // null] is kept as is rather than failing.
                0 ->
                    availableRegions =
                        d_2.b(d_2.a(d_2.b(e0_2(CodeIdNameAdapter, false))))
                            .e(reader, customScalarAdapters)
                else -> break
            }
        }
        // Stays null when the key is absent from the object.
        return Country(availableRegions = availableRegions)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Country) {
        writer.R1("available_regions")
        d_2.b(d_2.a(d_2.b(e0_2(CodeIdNameAdapter, false))))
            .k(writer, customScalarAdapters, value.availableRegions)
    }
}
