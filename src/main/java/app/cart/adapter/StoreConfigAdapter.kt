/*
 * Maps the top-level Data2 of GetStoreConfigQuery. Its one optional field, storeConfig, is parsed
 * by TypenameAndFragmentAdapter2.
 */
package app.cart.adapter

import app.cart.mutation.GetStoreConfigQuery.Data2
import app.cart.mutation.GetStoreConfigQuery.StoreConfig
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object StoreConfigAdapter : Adapter<Data2> {
    private val RESPONSE_NAMES = listOf<String>("storeConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
        var storeConfig: StoreConfig? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The true flag makes ObjectAdapter buffer the storeConfig object before passing
                // it on, so the buffered reader can be rewound. nullable() turns a JSON null into
                // a null storeConfig.
                0 -> storeConfig = ObjectAdapter(TypenameAndFragmentAdapter2, true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data2(storeConfig = storeConfig)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
        writer.name("storeConfig")
        // Writing also goes through the buffered ObjectAdapter, so the same wrapper is used in
        // both directions.
        ObjectAdapter(TypenameAndFragmentAdapter2, true).nullable()
            .toJson(writer, customScalarAdapters, value.storeConfig)
    }

}
