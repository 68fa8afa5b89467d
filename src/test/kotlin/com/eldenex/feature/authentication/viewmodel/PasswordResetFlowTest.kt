package com.eldenex.feature.authentication.viewmodel

import account.auth.Credentials
import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.AnalyticsEventForwarder
import app.auth.interactor.ResetPasswordInteractor
import app.auth.interactor.SaveRecordInteractor
import app.auth.interactor.SendVerificationCodeInteractor
import app.auth.interactor.VerifyPasswordResetCodeInteractor
import app.ui.resetpassword.ResetPasswordSuccessScreen
import app.remote.CartRemoteSource
import app.featureflag.FeatureFlagRepository
import com.eldenex.feature.authentication.navigation.navtype.VerificationOptionsNav
import com.eldenex.feature.authentication.model.VerificationOptionItem
import com.eldenex.feature.authentication.viewmodel.AccountVerificationCodeViewModel.CodeConfirmationState
import com.eldenex.receive
import java.lang.reflect.Proxy
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.EventSink
import app.logging.Reporter
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import com.eldenex.feature.authentication.viewmodel.PasswordCreateViewModel.PasswordCreateEvent
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import featureflag.FeatureFlagUseCase

@RunWith(RobolectricTestRunner::class)
class PasswordResetFlowTest {
    @get:Rule val compose = createComposeRule()
    private val server = FakeServer()
    private val accounts = AccountRepository(
        server.retrofit.create(AuthenticationService::class.java),
        server.retrofit.create(UserService::class.java),
        server.sessions,
        object : Labeled { override val label = "sensor" }
    )

    /** The stand-in server "sends" the code by printing it; the test reads it there. */
    private fun sentCode(send: () -> Unit): String {
        val out = System.out
        val printed = ByteArrayOutputStream()
        System.setOut(PrintStream(printed, true))
        try { send() } finally { System.setOut(out) }
        return Regex("verification code for .*: (\\d{6})").find(printed.toString())!!.groupValues[1]
    }

    @Test
    fun emailOptionSendsACodeThatIsCheckedThenTheNewPasswordIsSetAndAShortOneRefused() {
        runBlocking { resetFlow() }

        // The success screen that the reset graph shows next paints its art and message.
        compose.setContent { ResetPasswordSuccessScreen() }
        compose.onNodeWithText("You successfully reset your password").assertExists()
    }

    private suspend fun kotlinx.coroutines.CoroutineScope.resetFlow() {
        accounts.fetchCartSummary("Reese", "Tan", "reese@example.com", "OldPassw0rd").getOrThrow()
        val options = accounts.fetchCartForUser("reese@example.com").getOrThrow()
        val email = options.options.first { it.value == "reese@example.com" }
        val reported = mutableListOf<ErrorEvent>()
        val reporter = AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) {}
            override fun reportError(error: ErrorEvent) { reported += error }
        })
        val optionsScreen = AccountVerificationOptionsViewModel(
            SavedStateHandle(mapOf(
                "PASSWORD_RESET_REQUEST_ID" to options.requestId,
                "PASSWORD_RESET_OPTIONS" to VerificationOptionsNav(listOf(
                    VerificationOptionItem(VerificationOptionItem.Type.TEXT_MESSAGE, ""),
                    VerificationOptionItem(VerificationOptionItem.Type.EMAIL, email.value))),
                "USERNAME" to "reese@example.com",
                "VERIFICATION_FLOW" to "forgot_password"
            )),
            SendVerificationCodeInteractor(accounts, reporter),
            FeatureFlagUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlagRepository::class.java)) { _, _, _ -> error("no flag") } as FeatureFlagRepository),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        )
        val shown = optionsScreen.stateFlow.value.optionsList
        assertEquals(listOf(VerificationOptionItem.Type.EMAIL), shown.map { it.type })
        var sent: Any? = null
        val code = sentCode { runBlocking {
            val optionEvents = optionsScreen.events.produceIn(this)
            launch { optionsScreen.sendVerificationCodeJob(shown.single()) }
            assertEquals(AccountVerificationOptionsViewModel.OptionsEvent.Initial, optionEvents.receive())
            sent = optionEvents.receive()
            optionEvents.cancel()
        } }
        assertEquals(options.requestId, (sent as AccountVerificationOptionsViewModel.OptionsEvent.VerificationCodeSent).requestId)
        val codeScreen = AccountVerificationCodeViewModel(
            SavedStateHandle(mapOf(
                "PASSWORD_RESET_REQUEST_ID" to options.requestId,
                "PASSWORD_RESET_OPTIONS" to VerificationOptionItem(VerificationOptionItem.Type.EMAIL, email.value),
                "USERNAME" to "reese@example.com",
                "VERIFICATION_FLOW" to "forgot_password"
            )),
            VerifyPasswordResetCodeInteractor(accounts, reporter),
            SendVerificationCodeInteractor(accounts, reporter),
            SaveRecordInteractor(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CartRemoteSource::class.java)) { _, _, _ -> null } as CartRemoteSource),
            AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
        )
        val codeStates = codeScreen.codeFlow.produceIn(this)
        codeScreen.verifyCode(if (code == "000000") "111111" else "000000")
        assertEquals(CodeConfirmationState.Cancelled, receive(codeStates))
        assertTrue(receive(codeStates) is CodeConfirmationState.CodeVerificationFailure)
        codeScreen.verifyCode(code)
        assertEquals(CodeConfirmationState.Cancelled, receive(codeStates))
        val verified = receive(codeStates) as CodeConfirmationState.CodeVerified
        assertEquals(options.requestId, verified.requestId)
        val token = verified.serviceToken
        codeStates.cancel()
        reported.clear()

        val viewModel = PasswordCreateViewModel(
            SavedStateHandle(mapOf(
                "PASSWORD_RESET_REQUEST_ID" to options.requestId,
                "USERNAME" to "reese@example.com",
                "SECURITY_TOKEN" to token
            )),
            ResetPasswordInteractor(
                accounts,
                reporter,
                AepEventForwarder(object : EventSink { override fun log(aepEventData: AnalyticsEvent) {} })
            )
        )
        val events = viewModel.events.produceIn(this)

        launch { viewModel.ResetPasswordCoroutine("short") }
        assertEquals(PasswordCreateEvent.Idle, events.receive())
        assertTrue(events.receive() is PasswordCreateEvent.ResetPasswordFailure)
        assertEquals(listOf("reset_password"), reported.map { it.name })

        launch { viewModel.ResetPasswordCoroutine("NewPassw0rd") }
        assertEquals(PasswordCreateEvent.Idle, events.receive())
        assertEquals(PasswordCreateEvent.ResetPasswordSuccess("reese@example.com"), events.receive())
        assertTrue(server.sessions.performRequest(Credentials("reese@example.com", "NewPassw0rd")).isSuccess)
        assertTrue(server.sessions.performRequest(Credentials("reese@example.com", "OldPassw0rd")).isFailure)
        events.cancel()
    }
}
