package coupons

import app.reward.history.toFilterData
import com.eldenex.feature.reward.domain.model.PointsTransactionHistoryFilter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Points and bonus-cash history (job 49): the request and reply shapes the history screens rest on. */
class RewardHistoryWireTest {
    private val gson = Gson()

    @Test
    fun pointsHistoryRequestSendsTheServerFilterNameAndTheReplySumsPoints() {
        val json = gson.toJson(
            PointsTransactionHistoryRequest("tok", PointsTransactionHistoryFilter.EXPIRING_SOON.toFilterData())
        )
        assertEquals("""{"serviceToken":"tok","filterPointType":"ExpiringSoon"}""", json)

        val reply = gson.fromJson(
            """{"id":"1","filterPointType":"Converted","configDays":30,"pointsTransaction":[
              {"points":250,"captureDate":"2024-04-01T10:00:00Z","expirationDate":"2024-05-01T10:00:00Z"},
              {"points":-50,"captureDate":"2024-04-02T10:00:00Z","expirationDate":"2024-05-02T10:00:00Z"}]}""",
            PointsTransactionHistoryResponse::class.java
        ).toModel()
        assertEquals(PointsTransactionHistoryFilter.CONVERTED, reply.filter)
        assertEquals(listOf(250, -50), reply.transactions.map { it.points })
        assertEquals(200, reply.totalPoints)
    }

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
