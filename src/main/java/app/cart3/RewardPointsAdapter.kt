/*
 * Maps applied reward points, a numeric points value and a money object, to and from JSON. The
 * money object is read and written through TypenameMoneyFragmentAdapter inside a buffered
 * ObjectAdapter.
 */
package app.cart3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for mapping the response to the [CartFragment.AppliedRewardPoints]
 */
object RewardPointsAdapter : Adapter<CartFragment.AppliedRewardPoints> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("points", "money")

    /**
     * Map from json to [CartFragment.AppliedRewardPoints] type
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CartFragment.AppliedRewardPoints {
        var points: Double? = null
        var money: CartFragment.Money? = null
        // Keys may arrive in either order; unknown ones are skipped, and -1 at the end of the
        // object ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> points = DoubleAdapter.fromJson(reader, customScalarAdapters)
                // money is read with a buffered reader and without nullable(), so a JSON null for
                // it is rejected.
                1 -> money =
                    ObjectAdapter(TypenameMoneyFragmentAdapter, true).fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // Both points and money are required; a missing key makes !! throw a NullPointerException.
        return CartFragment.AppliedRewardPoints(points!!, money!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        appliedRewardPoints: CartFragment.AppliedRewardPoints
    ) {
        writer.name("points")
        DoubleAdapter.toJson(writer, customScalarAdapters, appliedRewardPoints.points)
        writer.name("money")
        ObjectAdapter(TypenameMoneyFragmentAdapter, true).toJson(
            writer, customScalarAdapters,
            appliedRewardPoints.money
        )
    }
}
