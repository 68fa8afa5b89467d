/*
 * Converts the Balance object of GetCustomerQuery, whose one required "money" field is parsed into
 * a Money value by TypenameFragmentWrapperAdapter. The nested object passes through a buffered
 * ObjectAdapter in both directions.
 */
package app.cart.adapter

import app.cart.mutation.GetCustomerQuery
import java.io.IOException
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MoneyAdapter : Adapter<GetCustomerQuery.Balance> {
    val RESPONSE_NAMES: List<String> = listOf("money")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCustomerQuery.Balance {

        var money: GetCustomerQuery.Money? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true makes ObjectAdapter buffer the money object before the nested adapter sees
                // it, so that adapter can rewind over it.
                0 -> money = ObjectAdapter(TypenameFragmentWrapperAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing "money" key makes the !! throw NullPointerException.
        return GetCustomerQuery.Balance(
            money = money!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCustomerQuery.Balance) {
        writer.name("money")
        ObjectAdapter(TypenameFragmentWrapperAdapter, true).toJson(writer, customScalarAdapters, value.money)
    }
}
