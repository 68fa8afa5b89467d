/*
 * Converts a cart address between JSON and CartAddressFragment. read walks the object's keys once,
 * keeping each known field in a local and building the result when no listed key is left. write
 * emits the same keys in fieldNames order. Country and region go to CartCountryAdapter and
 * CartRegionAdapter through buffered ObjectAdapter wrappers, because those adapters rewind the
 * reader and parse their object twice. fromJson and toJson only forward to the static pair.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CartAddressFragmentAdapter : Adapter<CartAddressFragment> {
    /**
     * Order matters: selectName returns an index into this list, and the branches in read rely on
     * city being 0 through telephone being 8.
     */
    @JvmField
    val fieldNames = listOf("city", "company", "country", "firstname", "lastname", "postcode", "region", "street", "telephone")

    @JvmStatic
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartAddressFragment {
        // Every field starts null so read can tell which ones were seen; required ones are forced
        // with !! at the end, so a missing city, country, firstname, lastname or street throws
        // NullPointerException.
        var city: String? = null
        var company: String? = null
        var country: CartAddressFragment.Country? = null
        var firstname: String? = null
        var lastname: String? = null
        var postcode: String? = null
        var region: CartAddressFragment.Region? = null
        var street: List<String?>? = null
        var telephone: String? = null
        while (true) {
            // Any result outside 0..8 ends the loop by returning the built value; for example,
            // input holding only city and country throws because firstname is still null.
            when(reader.selectName(fieldNames)) {
                0 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The true flag buffers the country object so CartCountryAdapter can rewind over
                // it; the cast is needed because that adapter is typed Any, and a result of
                // another type throws ClassCastException.
                2 -> country = ObjectAdapter(CartCountryAdapter, true).fromJson(reader, customScalarAdapters) as CartAddressFragment.Country
                3 -> firstname = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> lastname = StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null region give null without calling CartRegionAdapter.
                6 -> region = ObjectAdapter(CartRegionAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartAddressFragment.Region?
                7 -> street = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                8 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
     * Writes only name/value pairs, so the caller must already have opened the enclosing JSON
     * object; optional fields that are null are written as JSON nulls.
     */
    @JvmStatic
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartAddressFragment) {
        writer.name("city")
        StringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("company")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
        writer.name("country")
        ObjectAdapter(CartCountryAdapter, true).toJson(writer, customScalarAdapters, value.country)
        writer.name("firstname")
        StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
        writer.name("lastname")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
        writer.name("postcode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
        writer.name("region")
        ObjectAdapter(CartRegionAdapter, true).nullable().toJson(writer, customScalarAdapters, value.region)
        writer.name("street")
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)
        writer.name("telephone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartAddressFragment =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartAddressFragment) {
        write(writer, customScalarAdapters, value)
    }
}
