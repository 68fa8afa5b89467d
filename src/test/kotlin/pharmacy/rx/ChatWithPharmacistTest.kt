package pharmacy.rx

import app.account2.SignedInAccounts
import com.eldenex.android.R
import com.eldenex.await
import com.eldenex.core.signup.Session
import com.eldenex.core.signup.User
import com.eldenex.logic.pharmacy.pharmacyViewModel
import com.google.gson.Gson
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.StartUpDetails
import stubs.server.StubServer

/**
 * Chat with a pharmacist: the chat tile's work fills the stored chat link with the member's details
 * from the server's profile and hands it to the pharmacy web view.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWithPharmacistTest {
    @Before fun setUp() { StubServer.start(0) }
    @After fun tearDown() { StubServer.stop() }

    @Test
    fun chatLinkCarriesTheMembersDetails() {
        val a = SignedInAccounts()
        a.preferences.saveUser(User().apply { userName = "jane@example.com" })
        val link = "?user={username}&card={wellnessnumber}&phone={phonenumber}&RAEmail="
        a.preferences.prefs.edit().putString(
            "START_UP_DETAILS_MOBILE_FEATURES",
            Gson().toJson(StartUpDetails("http://127.0.0.1/chat/options$link", "http://127.0.0.1/chat/off-hours$link")),
        ).commit()
        val model = pharmacyViewModel(a)

        // The pharmacy screen runs the chat work on its own thread.
        Thread(ChatBrowseRunnable(model, Calendar.getInstance())).start()
        await { model.pharmacySignUpBundleEvent.value }

        val bundle = model.pharmacySignUpBundleEvent.value!!
        val url = bundle.getString("url_key")!!
        assertEquals(
            "?user=jane@example.com&card=W-555001&phone=2125550101&RAEmail=jane@example.com",
            url.substring(url.indexOf('?')),
        )
        assertEquals(R.string.title_pharmacy_chat, bundle.getInt("title_key"))
    }

    /** The server refuses the profile (it knows no such session): its message reaches the pharmacy screen's alert. */
    @Test
    fun refusedProfileTellsTheServersMessage() {
        val a = SignedInAccounts()
        val now = System.currentTimeMillis()
        a.preferences.prefs.edit().putString("USER_SESSION", Gson().toJson(Session().apply {
            userName = "jane@example.com"
            sessionId = "no-such-session"
            startTime = now
            adjustedExpirationTimeStamp = now + 600_000
            expirationTimeStamp = now + 1_200_000
        })).commit()
        val model = pharmacyViewModel(a)

        Thread(ChatBrowseRunnable(model, Calendar.getInstance())).start()
        val alert = await { model.messageEvent.value }

        assertTrue(alert.title!!, alert.title!!.contains("Sign in required"))
    }
}
