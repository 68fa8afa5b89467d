package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CartAddressCountryAdapter : Adapter<CartAddressCountryFragment> {
    val RESPONSE_NAMES = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartAddressCountryFragment {
        var code: String? = null
        var label: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CartAddressCountryFragment(code = code!!, label = label!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartAddressCountryFragment) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
}
