package app.cart.adapter

import app.cart.mutation.GetStoreConfigQuery.Data2
import app.cart.mutation.GetStoreConfigQuery.StoreConfig
import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Top-level data for the store config query.
 */
object StoreConfigAdapter : b_2<Data2> {
    private val RESPONSE_NAMES = listOf<String>("storeConfig")

    override fun e(reader: f_2, customScalarAdapters: r_2): Data2 {
        var storeConfig: StoreConfig? = null
        loop@ while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                // The true flag is passed where other adapters here pass false; the same flag is
                // used for writing.
                0 -> storeConfig = d_2.b(e0_2(TypenameAndFragmentAdapter2, true))
                    .e(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(storeConfig = storeConfig)
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: Data2) {
        writer.R1("storeConfig")
        d_2.b(e0_2(TypenameAndFragmentAdapter2, true))
            .k(writer, customScalarAdapters, value.storeConfig)
    }

}
