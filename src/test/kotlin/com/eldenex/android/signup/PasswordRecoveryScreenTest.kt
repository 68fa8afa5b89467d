package com.eldenex.android.signup

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.contract.Labeled
import app.network3.Environment
import app.repository.LoginRepository
import com.eldenex.android.R
import com.eldenex.await
import com.eldenex.logic.rest.service.RAMobileServices
import com.eldenex.logic.signup.PasswordRecoveryViewModel
import io.reactivex.rxjava3.core.Observable
import network.http.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StubServer
import toolbar.MessageStore
import toolbar.TitleFactory

/**
 * Job 19, password recovery with a security question, through the screen: the username brings the account's
 * question from the stand-in server, a wrong answer is refused with the server's message, and the right one
 * starts the reset (the server sends it and the screen says so).
 */
@RunWith(RobolectricTestRunner::class)
class PasswordRecoveryScreenTest {
    private val viewModel = run {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        val retrofit = RetrofitFactory.createRetrofit(Environment.fromSettings().baseUrl, OkHttpClient(), GsonConverterFactory.create())
        val services = retrofit.create(RAMobileServices::class.java)
        val toolbar = object : MessageStore {
            var state = TitleFactory()
            override fun value() = state
            override fun update(value: TitleFactory) { state = value }
            override fun stream(): Observable<TitleFactory> = Observable.just(state)
        }
        PasswordRecoveryViewModel(services, LoginRepository(services, object : Labeled { override val label = "test" }), toolbar)
    }

    @After
    fun stop() {
        System.clearProperty("eldenex.baseUrl")
        StubServer.stop()
    }

    private fun latestMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The screen in [activity], with what the app's view model factory hands it: its view model over LoginRepository. */
    private fun open(activity: AppCompatActivity, arguments: Bundle? = null): RAPasswordRecoveryFragment {
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                f.viewModelStore.put(ViewModelProvider::class.java.canonicalName + ".DefaultKey:" + PasswordRecoveryViewModel::class.java.canonicalName, viewModel)
            }
        }, false)
        val screen = RAPasswordRecoveryFragment().apply { this.arguments = arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    @Test
    fun theSecurityAnswerStartsThePasswordReset() {
        val activity = Robolectric.buildActivity(RecoveryHost::class.java).setup().get()
        val screen = open(activity)
        val view = screen.requireView()
        val question = view.findViewById<TextView>(R.id.security_question_text)

        view.findViewById<TextView>(R.id.username_input).text = "jane@example.com"
        view.findViewById<View>(R.id.recovery_submit).performClick()
        await { question.text.isNotEmpty() }
        assertEquals("What was the name of your first pet?", question.text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.security_answer_layout).visibility)

        view.findViewById<TextView>(R.id.security_answer_input).text = "Fluffy"
        view.findViewById<View>(R.id.recovery_submit).performClick()
        await { latestMessage() != null }
        assertEquals("The answer to the security question is not correct", latestMessage())
        ShadowDialog.getLatestDialog().dismiss()

        view.findViewById<TextView>(R.id.security_answer_input).text = " rex "
        view.findViewById<View>(R.id.recovery_submit).performClick()
        await { latestMessage() == activity.getString(R.string.recovery_reset_sent) }
        assertEquals(activity.getString(R.string.recovery_reset_sent), latestMessage())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Job 19, the username half: an unknown e-mail address is refused; the member's address brings her username
     * from the stand-in server into the username dialog, whose OK hands the opener its result and tells it.
     */
    @Test
    fun theEmailAddressFindsTheUsername() {
        val activity = Robolectric.buildActivity(UsernameRecoveryHost::class.java).setup().get()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("19", activity) { _, bundle -> result = bundle }
        val view = open(activity, Bundle().apply { putString("fragmentRequestKey", "19") }).requireView()

        view.findViewById<TextView>(R.id.username_input).text = "nobody@example.com"
        view.findViewById<View>(R.id.recovery_username_lookup).performClick()
        await { latestMessage() != null }
        assertTrue(latestMessage()!!, latestMessage()!!.contains("404"))
        ShadowDialog.getLatestDialog().dismiss()

        view.findViewById<TextView>(R.id.username_input).text = " jane@example.com "
        view.findViewById<View>(R.id.recovery_username_lookup).performClick()
        await { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_text) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your Example Pharmacy username is \njane@example.com", dialog.findViewById<TextView>(R.id.dialog_text).text.toString())

        dialog.findViewById<View>(R.id.okay_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, result?.getInt("fragmentResultCode"))
        assertEquals(1, activity.emailRequested)
    }
}

/**
 * The screen's opener as the username dialog's OK finds it (the legacy sign-in screen that offers the e-mail
 * recovery has no file): it hears that the recovery by e-mail is done.
 */
class UsernameRecoveryHost : AppCompatActivity(), ResetCredentialsDialogFragment.DialogListener {
    var emailRequested = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss() = Unit

    override fun onEmailRequested() {
        emailRequested++
    }
}

/** An AppCompat host for the screen (its alerts are AppCompat dialogs). */
class RecoveryHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}
