package com.eldenex.logic.bonuscash

import app.account2.SignedInAccounts
import app.analytics.bridge.TrackEventForwarder
import app.core.AppInfo
import app.featureflag.FeatureFlagRepository
import app.logging.Reporter
import app.repository.RewardsRepository
import app.rewards.bonuscash.AddRewardsAccount
import app.rewards.bonuscash.SessionConsumer
import com.eldenex.await
import com.eldenex.core.signup.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.server.StubServer
import toolbar.MessageStore

/** Points and bonus-cash balance (job 44), converting points to bonus cash (job 45) and automatic conversion (job 46) on the rewards tab. */
@RunWith(RobolectricTestRunner::class)
class RewardsViewModelTest {
    private val viewModel: RewardsViewModel = SignedInAccounts().run {
        RewardsViewModel(
            accounts, preferences, AppInfo(), services, RewardsRepository(services),
            TrackEventForwarder(unused<Reporter>()), unused<MessageStore>(), unused<FeatureFlagRepository>(),
            AddRewardsAccount(authStatus, authEvents, signIn), aep,
        )
    }

    @After
    fun stop() = StubServer.stop()

    private fun convert(points: Int) = viewModel.accountManager.getStandardSession()!!
        .subscribe(SessionConsumer<Session>(viewModel, points)) { throw it }

    @Test
    fun balanceIsShownAndWholeThousandsOfPointsAreConverted() {
        viewModel.loadBonusCashDetails()
        assertEquals("$6.00", await { viewModel.balance.value }.bonusCash)

        convert(2000)
        assertEquals("$4.00", await { viewModel.statusText.value })
        assertEquals(750, viewModel.convertResult.value!!.wellnessPoints)
        assertEquals(false, viewModel.loading.value)

        viewModel.loadBonusCashDetails()
        await { viewModel.balance.value?.takeIf { it.bonusCash == "$10.00" } }
    }

    @Test
    fun tooFewPointsAreRefusedAndTheErrorIsShown() {
        convert(500)
        val error = await { viewModel.errorEvent.value }
        assertTrue(error is HttpException && error.code() == 400)
        assertEquals(false, viewModel.loading.value)
    }

    @Test
    fun autoConversionIsTurnedOnWithAnOpenEndAndShowsInTheStatus() {
        viewModel.enableDisableAutoConversion(true)
        assertEquals("Y", await { viewModel.autoConversionFlag.value })

        // The rewards tab asks for the conversion status this way when it opens.
        viewModel.convertPointsToBonusCash(false, 0.0)
        val status = await { viewModel.convertResult.value }
        assertEquals("Y", status.autoPointConversionFlag)
        assertEquals("31/12/2099", viewModel.dateFilter)
        assertEquals(1000, viewModel.threshold)
    }
}
