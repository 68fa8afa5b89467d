package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import ja.Adapters
import ja.CustomScalarAdapters
import ja.ObjectAdapter
import ja.ResponseAdapter
import na.JsonReader2
import na.JsonWriter

/**
 * Every customer field is optional; absent keys stay null.
 */
internal object CustomerAdapter : ResponseAdapter<GetCustomerQuery.Customer> {
  val RESPONSE_NAMES = listOf("firstname", "lastname", "email", "addresses",
      "reward_points")

  override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
      GetCustomerQuery.Customer {
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var addresses: List<GetCustomerQuery.Address?>? = null
    var rewardPoints: GetCustomerQuery.RewardPoints? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> firstname = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> lastname = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> email = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and each address may be null; the true flag is passed for address objects
        // but not for reward points.
        3 -> addresses = Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(TypenameAndAltFragmentAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        // Reward points may be null as a whole.
        4 -> rewardPoints = Adapters.nullable(ObjectAdapter(BalanceAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an empty object gives a customer with all nulls.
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
    // Field order on write is fixed and matches RESPONSE_NAMES.
    writer.name("firstname")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.firstname)
    writer.name("lastname")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    writer.name("email")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("addresses")
    Adapters.nullable(Adapters.list(Adapters.nullable(ObjectAdapter(TypenameAndAltFragmentAdapter,
        true)))).toJson(writer, customScalarAdapters, value.addresses)
    writer.name("reward_points")
    Adapters.nullable(ObjectAdapter(BalanceAdapter, false)).toJson(writer,
        customScalarAdapters, value.rewardPoints)
  }
}
