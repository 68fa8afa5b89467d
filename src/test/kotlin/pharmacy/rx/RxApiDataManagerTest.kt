package pharmacy.rx

import app.pharmacy2.LinkedAccount
import app.pharmacy2.RxApiResult
import app.pharmacy2.Script
import app.pharmacy2.ScriptStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import refill.RefillApi
import refill.RefillScope

@RunWith(RobolectricTestRunner::class)
class RxApiDataManagerTest {

    private fun script(rxNumber: String, quantity: Double?, status: String?) = Script(
        1, rxNumber, null, null, quantity, null, null, null, null, 2, null, null, "Drug", null, null,
        null, null, null, ScriptStatus(status, 1, null), null
    )

    private class FakeRefillApi(val result: Result<RxApiResult>) : RefillApi {
        override suspend fun fetchRefillDetails(getRefillScope: RefillScope) = result
        override fun observeEnrollment() = MutableSharedFlow<RxApiResult>()
        override suspend fun submitEnrollment(
            customerNumber: String, eId: String, action: String, gcnNumber: String, unitsPerDay: Int
        ) = Result.success("")
    }

    @Test
    fun linkedAccountsKeepOnlyActionableScriptsWithQuantity() = runBlocking {
        val scripts = listOf(
            script("11", 0.0, "Refillable"),
            script("12", null, "sold"),
            script("13", 30.0, "Ready for refill"),
            script("14", 30.0, "Cancelled"),
            script("15", 30.0, null)
        )
        val account = LinkedAccount(null, "Doe", "Ann", null, scripts, true, "p1")
        val api = FakeRefillApi(Result.success(RxApiResult(null, null, null, null, null, null, true, 1, null, listOf(account))))

        val info = RxApiDataManager(api).getLinkedAccountDetails().blockingFirst()

        val linked = info.data!!.accounts!!["0"]!!
        assertEquals("SUCCESS", info.status)
        assertEquals("Valid", linked.status)
        assertEquals(listOf(12L, 13L), linked.scripts!!.map { it.rxNumber })
    }

    @Test
    fun failedFetchGivesErrorWrapper() = runBlocking {
        val api = FakeRefillApi(Result.failure(IllegalStateException("offline")))

        val info = RxApiDataManager(api).getLinkedAccountDetails().blockingFirst()

        assertEquals("ERROR", info.status)
        assertEquals("offline", info.errorMessage)
    }
}
