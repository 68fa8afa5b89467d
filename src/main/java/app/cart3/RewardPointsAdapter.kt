package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Adapter for mapping the response to the [CartFragment.AppliedRewardPoints]
 */
object RewardPointsAdapter : b_2<CartFragment.AppliedRewardPoints> {
    /**
     * List of response names
     */
    val RESPONSE_NAMES = listOf("points", "money")

    /**
     * Map from json to [CartFragment.AppliedRewardPoints] type
     */
    override fun e(
        reader: f_2,
        customScalarAdapters: r_2
    ): CartFragment.AppliedRewardPoints {
        // Both fields are required; either one missing makes the !! below throw.
        var points: Double? = null
        var money: CartFragment.Money? = null
        while (true) {
            when (reader.A1(RESPONSE_NAMES)) {
                0 -> points = d_2.c.e(reader, customScalarAdapters)
                // Money is read through the typename money adapter wrapped with true.
                1 -> money =
                    e0_2(TypenameMoneyFragmentAdapter, true).e(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return CartFragment.AppliedRewardPoints(points!!, money!!)
    }

    /**
     * Writes points first, then money, mirroring the key order the reader expects.
     */
    override fun k(
        writer: g_2,
        customScalarAdapters: r_2,
        appliedRewardPoints: CartFragment.AppliedRewardPoints
    ) {
        writer.R1("points")
        d_2.c.k(writer, customScalarAdapters, appliedRewardPoints.points)
        writer.R1("money")
        e0_2(TypenameMoneyFragmentAdapter, true).k(
            writer, customScalarAdapters,
            appliedRewardPoints.money
        )
    }
}
