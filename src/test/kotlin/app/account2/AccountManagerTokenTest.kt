package app.account2

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.interactor.SubmitRecordInteractor
import app.contract.Labeled
import app.email.ResourceProvider
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.remote.AppSessionManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import app.startup.StartUpRepository
import auth.session.AuthService
import cart.SetCartId
import com.eldenex.core.signup.Session
import com.google.gson.Gson
import data.repository.ApiService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The standard token is renewed after the halfway stamp and expired at the expiry stamp (a token
 * before the halfway stamp is used as is by every start test that calls the pharmacy).
 */
@RunWith(RobolectricTestRunner::class)
class AccountManagerTokenTest {

    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw AssertionError("unexpected call ${method.name}") } as T

    private fun managerWith(session: Session): AccountManager {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val prefs = app.getSharedPreferences("account_test", Context.MODE_PRIVATE)
        val gson = Gson()
        prefs.edit().putString("USER_SESSION", gson.toJson(session)).commit()
        val sessions = unused<AppSessionManager>()
        val services = unused<com.eldenex.logic.rest.service.RAMobileServices>()
        return AccountManager(
            app,
            InMartTokenStore(prefs, sessions),
            services,
            PreferenceManager(prefs, gson, SubmitRecordInteractor(sessions), sessions),
            Schedulers.trampoline(),
            Schedulers.trampoline(),
            ResourceProvider(app),
            ActivityTracker(app),
            LoginRepository(services, unused<Labeled>()),
            GetStartUpDetails(unused<StartUpRepository>()),
            SetCartId(unused<ApiService>()),
            sessions,
            unused<AuthService>(),
        )
    }

    private fun session(halfwayFromNow: Long, expiryFromNow: Long) = Session().apply {
        val now = System.currentTimeMillis()
        userName = "shopper"
        startTime = now - 60_000
        adjustedExpirationTimeStamp = now + halfwayFromNow
        expirationTimeStamp = now + expiryFromNow
    }

    @Test
    fun tokenPastHalfwayIsRenewedAndAtExpiryIsExpired() {
        val renewing = managerWith(session(halfwayFromNow = -1_000, expiryFromNow = 60_000))
        // The stored session has no id to renew with, so nothing is emitted, but a renewal began.
        renewing.getStandardSession()!!.test().assertNoValues()
        assertTrue(renewing.isRenewing)

        val expired = managerWith(session(halfwayFromNow = -2_000, expiryFromNow = 0))
        expired.getStandardSession()!!.test().assertNoValues().assertComplete()
        assertFalse(expired.isRenewing)
    }
}
