/*
 * Builds GetStoreConfigQuery's StoreConfig from one JSON object read twice. The first pass takes
 * its __typename, then StoreConfigFragmentAdapter reads the object again from the start for the
 * fragment's fields. Writing puts __typename first and lets the fragment adapter add its fields to
 * the same object.
 */
package app.cart.adapter

import app.cart.mutation.GetStoreConfigQuery.StoreConfig
import app.cart3.StoreConfigFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndFragmentAdapter2 : Adapter<StoreConfig> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreConfig {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rewind returns the reader to the start of the current object, so the fragment adapter
        // sees every field, including those the loop already passed. This requires a reader that
        // can replay the object.
        reader.rewind()
        val storeConfigFragment = StoreConfigFragmentAdapter.fromJson(reader, customScalarAdapters)

        return StoreConfig(
            typename = __typename!!,
            storeConfigFragment = storeConfigFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreConfig) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        StoreConfigFragmentAdapter.RESPONSE_NAMES
        StoreConfigFragmentAdapter.toJson(writer, customScalarAdapters, value.storeConfigFragment)
    }
}
