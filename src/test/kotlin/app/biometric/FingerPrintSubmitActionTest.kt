package app.biometric

import androidx.lifecycle.SavedStateHandle
import app.auth.interactor.SaveEventInteractor
import app.authentication.FakeServer
import com.eldenex.feature.authentication.viewmodel.FingerPrintSetupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FingerPrintSubmitActionTest {
    @Test
    fun biometricSetupStoresTheCredentialsWithTheRememberMeChoice() {
        val sessions = FakeServer { _, _ -> 404 to "{}" }.sessions
        sessions.setRememberMe(true)
        val viewModel = FingerPrintSetupViewModel(
            SavedStateHandle(mapOf("USERNAME" to "jane@example.com", "USE_BIOMETRIC_CHECK" to true)),
            SaveEventInteractor(sessions)
        )
        var finished = false

        FingerPrintSubmitAction(viewModel) { finished = true }("Secret123")

        val stored = sessions.getCartState()!!
        assertEquals("jane@example.com", stored.username)
        assertEquals("Secret123", stored.password)
        assertTrue(stored.isBiometricEnabled && stored.useBiometricCheckEnabled && stored.isKeepMeLoggedIn)
        assertTrue(finished)

        sessions.setRememberMe(false)
        FingerPrintSubmitAction(viewModel) {}("Secret123")
        assertFalse(sessions.getCartState()!!.isKeepMeLoggedIn)
    }
}
