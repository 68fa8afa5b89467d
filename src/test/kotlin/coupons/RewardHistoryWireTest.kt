package coupons

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Bonus-cash history (job 49): how each entry of the reply is labelled and priced. */
class RewardHistoryWireTest {
    private val gson = Gson()

    @Test
    fun bonusCashHistoryKeepsEachBucketAndLabelsTheSource() {
        fun detail(store: String, receipt: String, cents: Int) = """{"EarnDescription":"d","EarnDate":"2024-04-01T10:00:00Z",
            "ExpireDate":"2024-06-01T10:00:00Z","BurnStore":"","EarnedStore":"$store","Receipt":"$receipt","EarnedAmount":$cents}"""
        val history = gson.fromJson(
            """{"AvailableTransactions":[{"Date":"2024-04-01T10:00:00Z","TotalAmount":1999,"BonuscashDetails":[
                 ${detail("123", "", 1999)},${detail("00000", "", 500)},${detail("123", "R-9", 100)}]}],
               "AvailableSoonTransactions":[],"ExpiringSoonTransactions":[],"ConsumedTransactions":[],"ExpiredTransactions":[]}""",
            BonusCashTransactionHistory::class.java
        ).toDomain()

        val details = history.availableTransactions.single().bonusCashDetails
        assertEquals(listOf("Store #123", "", "Trx #R-9"), details.map { it.receiptLabel })
        assertEquals("$19.99", details.first().earnedAmountText)
        assertEquals(0, history.expiredTransactions.size)
    }
}
