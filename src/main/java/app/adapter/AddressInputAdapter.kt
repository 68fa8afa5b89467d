/*
 * Turns a CartAddressInput into the entries of a GraphQL input object for request variables, and
 * only writes, since fromJson always throws. toJson emits keys in alphabetical order of their JSON
 * names. city, country_code, firstname, lastname and street are written on every call. Every other
 * field is written only when its Optional is Present.
 */
package app.adapter

import app.checkout2.CartAddressInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object AddressInputAdapter : Adapter<CartAddressInput> {
  /**
   * Apollo calls fromJson only to parse response data, and an input object never appears there, so
   * reading one is treated as an error.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): CartAddressInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CartAddressInput
  ) {
    // Each value must follow its writer.name call. This method writes only the entries, not the
    // surrounding braces, so the caller must already have opened the object.
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes "company":
    // null, so the server can tell an unset field from one cleared on purpose.
    val __company = value.company
    if (__company is Optional.Present<*>) {
      writer.name("company")
      // This cast is unchecked because the type argument is erased. The is-check above proves only
      // the wrapper class, and the property's declared type supplies the String? element.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          __company as Optional.Present<String?>)
    }
    writer.name("country_code")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
    writer.name("firstname")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    val __postcode = value.postcode
    if (__postcode is Optional.Present<*>) {
      writer.name("postcode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          __postcode as Optional.Present<String?>)
    }
    val __region = value.region
    if (__region is Optional.Present<*>) {
      writer.name("region")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          __region as Optional.Present<String?>)
    }
    val __regionId = value.regionId
    if (__regionId is Optional.Present<*>) {
      writer.name("region_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          __regionId as Optional.Present<Int?>)
    }
    val __saveInAddressBook = value.saveInAddressBook
    if (__saveInAddressBook is Optional.Present<*>) {
      writer.name("save_in_address_book")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          __saveInAddressBook as Optional.Present<Boolean?>)
    }
    writer.name("street")
    // street has no Optional wrapper, so it is always written, and its elements may be null; for
    // example listOf("1 Main St", null) becomes ["1 Main St", null].
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)
    val __telephone = value.telephone
    if (__telephone is Optional.Present<*>) {
      writer.name("telephone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          __telephone as Optional.Present<String?>)
    }
  }
}
