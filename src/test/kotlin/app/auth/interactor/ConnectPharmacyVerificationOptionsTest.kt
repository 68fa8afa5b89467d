package app.auth.interactor

import account.auth.Credentials
import account.auth.GetVerificationOptionForConnectPharmacyError
import account.auth.VerificationOption.VerificationType
import analytics2.ErrorEvent
import analytics2.LinkTrackingEvent
import app.analytics.bridge.AnalyticsEventForwarder
import app.authentication.AccountRepository
import app.authentication.FakeServer
import app.contract.Labeled
import app.logging.Reporter
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** Connecting a pharmacy account with patient information: the ways to send the verification code. */
@RunWith(RobolectricTestRunner::class)
class ConnectPharmacyVerificationOptionsTest {
    private val server = FakeServer()
    private val reported = mutableListOf<ErrorEvent>()
    private val options = GetConnectPharmacyVerificationOptions(
        AccountRepository(
            server.retrofit.create(AuthenticationService::class.java), server.retrofit.create(UserService::class.java),
            server.sessions, object : Labeled { override val label = "" },
        ),
        AnalyticsEventForwarder(object : Reporter {
            override fun logEvent(event: LinkTrackingEvent) = Unit
            override fun reportError(error: ErrorEvent) { reported += error }
        }),
    )

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun thePatientsPhoneAndEmailAreOfferedAndAnUnknownPatientIsReported() = runBlocking {
        server.sessions.setCurrentUser(server.sessions.performRequest(Credentials("sam@example.com", "Passw0rd!")).getOrThrow())

        val found = options(GetConnectPharmacyVerificationOptions.Param("Jane", "Doe", "2125550101", "01/15/1980")).getOrThrow()
        assertEquals("G-1001", found.requestId)
        assertEquals(
            listOf(VerificationType.TEXT_MESSAGE to "2125550101", VerificationType.VOICE_CALL to "2125550101", VerificationType.EMAIL to "jane@example.com"),
            found.options.map { it.type to it.value },
        )
        assertTrue(reported.isEmpty())

        assertTrue(options(GetConnectPharmacyVerificationOptions.Param("Jane", "Doe", "2125550101", "02/02/2002")).isFailure)
        assertTrue(reported.single() is GetVerificationOptionForConnectPharmacyError)
    }
}
