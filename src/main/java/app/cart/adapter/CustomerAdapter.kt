/*
 * Maps five customer fields between JSON and GetCustomerQuery.Customer: three nullable strings, an
 * addresses list and a reward_points object. The read loop fills local variables in whatever order
 * the keys arrive and builds the object once selectName stops matching, so any key that never
 * appears stays null. toJson writes every key in RESPONSE_NAMES order and uses JSON null for
 * missing values, so its output always has all five names.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object CustomerAdapter : Adapter<GetCustomerQuery.Customer> {
  /**
   * Each name's index is its case label in fromJson, so reordering this list must be matched
   * there. The JSON key reward_points maps to the Kotlin property rewardPoints.
   */
  val RESPONSE_NAMES = listOf("firstname", "lastname", "email", "addresses",
      "reward_points")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCustomerQuery.Customer {
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var addresses: List<GetCustomerQuery.Address?>? = null
    var rewardPoints: GetCustomerQuery.RewardPoints? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // This read is buffered (true), so each address object is held in memory before
        // TypenameAndAltFragmentAdapter reads it. Both the list and its entries may be null.
        3 -> addresses = ObjectAdapter(TypenameAndAltFragmentAdapter,
            true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // This read is unbuffered and nullable, so a null or missing reward_points leaves
        // rewardPoints null.
        4 -> rewardPoints = ObjectAdapter(BalanceAdapter, false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCustomerQuery.Customer(
      firstname = firstname,
      lastname = lastname,
      email = email,
      addresses = addresses,
      rewardPoints = rewardPoints
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetCustomerQuery.Customer) {
    writer.name("firstname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("addresses")
    ObjectAdapter(TypenameAndAltFragmentAdapter,
        true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.addresses)
    writer.name("reward_points")
    ObjectAdapter(BalanceAdapter, false).nullable().toJson(writer,
        customScalarAdapters, value.rewardPoints)
  }
}
