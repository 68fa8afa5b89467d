/*
 * Converts a JSON object with a single "balance" field to GetCustomerQuery.RewardPoints and back.
 * fromJson uses selectName to walk the object's names and passes the balance value to MoneyAdapter
 * through a nullable ObjectAdapter. toJson writes the same name and delegates the value the same
 * way, leaving the surrounding braces to its caller.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object BalanceAdapter : Adapter<GetCustomerQuery.RewardPoints> {
    val RESPONSE_NAMES: List<String> = listOf("balance")
    /**
     * A missing or JSON-null balance leaves balance null. If the name appears twice, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.RewardPoints {
        var balance: GetCustomerQuery.Balance? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> balance = ObjectAdapter(MoneyAdapter,false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCustomerQuery.RewardPoints(
            balance = balance
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.RewardPoints) {
        writer.name("balance")
        ObjectAdapter(MoneyAdapter,false).nullable().toJson(writer, customScalarAdapters, value.balance)
    }
}
