package app.cart.adapter

import app.cart.mutation.GetStoreConfigQuery.StoreConfig
import app.cart3.StoreConfigFragmentAdapter
import ja.b_2
import ja.d_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for StoreConfig that reads the "__typename" field and then reads the fragment fields
 * from the same object.
 */
object TypenameAndFragmentAdapter2 : b_2<StoreConfig> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun e(reader: f_2, customScalarAdapters: r_2): StoreConfig {
        var __typename: String? = null

        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.e(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinds the reader so the fragment adapter sees the whole object again, including fields
        // already skipped past.
        reader.q()
        val storeConfigFragment = StoreConfigFragmentAdapter.read(reader, customScalarAdapters)

        // Throws if "__typename" was never present in the object.
        return StoreConfig(
            typename = __typename!!,
            storeConfigFragment = storeConfigFragment
        )
    }

    override fun k(writer: g_2, customScalarAdapters: r_2, value: StoreConfig) {
        writer.R1("__typename")
        d_2.a.k(writer, customScalarAdapters, value.typename)

        // This reference has no effect; only the write below adds the fragment's fields.
        StoreConfigFragmentAdapter.RESPONSE_NAMES
        StoreConfigFragmentAdapter.write(writer, customScalarAdapters, value.storeConfigFragment)
    }
}
