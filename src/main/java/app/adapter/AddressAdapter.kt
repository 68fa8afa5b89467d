package app.adapter

import app.checkout2.CustomerAddressInput
import app.checkout2.CustomerAddressRegionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

/**
 * Serializes a customer address input (with its region); each field is written only when Present.
 */
object AddressAdapter : Adapter<CustomerAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAddressInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressInput) {
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.company is Optional.Present) {
      writer.name("company")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.company)
    }
    if (value.countryCode is Optional.Present) {
      writer.name("country_code")
      RawValueEnumAdapterJ.nullable().present().toJson(writer, customScalarAdapters, value.countryCode)
    }
    if (value.countryId is Optional.Present) {
      writer.name("country_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryId)
    }
    if (value.firstname is Optional.Present) {
      writer.name("firstname")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstname)
    }
    if (value.lastname is Optional.Present) {
      writer.name("lastname")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastname)
    }
    if (value.postcode is Optional.Present) {
      writer.name("postcode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postcode)
    }
    if (value.region is Optional.Present) {
      writer.name("region")
      ObjectAdapter(RegionInputAdapter, false).nullable().present().toJson(writer, customScalarAdapters, value.region)
    }
    if (value.street is Optional.Present) {
      writer.name("street")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.street)
    }
    if (value.telephone is Optional.Present) {
      writer.name("telephone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.telephone)
    }
  }
}

object RegionInputAdapter : Adapter<CustomerAddressRegionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerAddressRegionInput =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomerAddressRegionInput) {
    if (value.region is Optional.Present) {
      writer.name("region")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.region)
    }
    if (value.region_code is Optional.Present) {
      writer.name("region_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.region_code)
    }
    if (value.region_id is Optional.Present) {
      writer.name("region_id")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.region_id)
    }
  }
}
