/*
 * Converts a customer address between JSON and CustomerAddressFragment, reading and writing only
 * the fields and relying on the caller to open and close the object. fromJson fills twelve
 * nullable locals by the index selectName reports, then builds the fragment. No field is forced
 * with !!, so an object with none of the keys still yields a fragment with every field null.
 * toJson writes all twelve keys in list order, writing null where a value is absent.
 */
package app.cart3

import app.adapter.RawValueEnumAdapterJ
import app.checkout2.Country
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object CustomerAddressAdapter : Adapter<CustomerAddressFragment> {
  /**
   * Each name's position is the number of its when branch in fromJson, so the list and the
   * branches must change together.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "firstname", "lastname",
      "city", "company", "country_code", "postcode", "region", "street", "telephone", "default_billing", "default_shipping")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerAddressFragment {
    var id: Int? = null
    var firstname: String? = null
    var lastname: String? = null
    var city: String? = null
    var company: String? = null
    // The country is typed as Country, and its JSON value passes through RawValueEnumAdapterJ in
    // both directions.
    var countryCode: Country? = null
    var postcode: String? = null
    var region: CustomerAddressFragment.Region? = null
    var street: List<String?>? = null
    var telephone: String? = null
    var defaultBilling: Boolean? = null
    var defaultShipping: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into a null Country before RawValueEnumAdapterJ is reached.
        5 -> countryCode = RawValueEnumAdapterJ.nullable().fromJson(reader, customScalarAdapters)
        6 -> postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Buffered, so CustomerAddressRegionTypenameAdapter gets the whole region object and may
        // re-read it; a null region stays null.
        7 -> region = ObjectAdapter(CustomerAddressRegionTypenameAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        // The list itself and each entry may be null, so ["a", null] reads as a two-element list
        // ending in null.
        8 -> street = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        9 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> defaultBilling = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        11 -> defaultShipping = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Missing keys reach the constructor as null; for example, an object holding only "city" gives
    // a fragment with only city set.
    return CustomerAddressFragment(
      id = id,
      firstname = firstname,
      lastname = lastname,
      city = city,
      company = company,
      country_code = countryCode,
      postcode = postcode,
      region = region,
      street = street,
      telephone = telephone,
      default_billing = defaultBilling,
      default_shipping = defaultShipping
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CustomerAddressFragment) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("firstname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("company")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
    writer.name("country_code")
    RawValueEnumAdapterJ.nullable().toJson(writer, customScalarAdapters, value.country_code)
    writer.name("postcode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("region")
    // Writes null for a missing region; otherwise it writes the region object with its fields.
    ObjectAdapter(CustomerAddressRegionTypenameAdapter, true).nullable().toJson(writer, customScalarAdapters,
        value.region)
    writer.name("street")
    // Writes either null or an array, and null entries are written as nulls.
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.street)
    writer.name("telephone")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    writer.name("default_billing")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.default_billing)
    writer.name("default_shipping")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.default_shipping)
  }
}
