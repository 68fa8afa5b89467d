package com.eldenex.android.pharmacy

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.datastore.setValue
import app.di.EldeNexComponent
import app.preferences.PreferenceKeys
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.eldenex.android.StartApp
import com.eldenex.await
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The immunization request screen in the app's MainActivity: its first tap on the type field loads the vaccines
 * from the server and fills in the first, and a weight over 110 lbs is refused with the weight constraint.
 */
@RunWith(RobolectricTestRunner::class)
class ImmunizationRequestScreenTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun startServer() {
        StubServer.start(0)
        System.setProperty("eldenex.baseUrl", StubServer.baseUrl())
        System.setProperty("eldenex.webUrl", StubServer.baseUrl())
    }

    @After
    fun stopServer() {
        StubServer.stop()
    }

    @Test
    fun typeFieldLoadsTheServersVaccinesAndAWeightOver110IsRefused() {
        StartApp.retrofitOnTheMainThread()
        StartApp.startContentProviders(app)
        val component = (app as app.di.InjectableApplication).generatedComponent() as EldeNexComponent
        runBlocking { component.dataStoreProvider.get().setValue(PreferenceKeys.isOnboardingSeen, true) }
        EldeNexComponent.createSessionRepository(component).prefs.edit().putBoolean("onboarding_seen", true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = RxImmunizationRequestFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val type = screen.requireView().findViewById<TextView>(R.id.immunization_type_txt)
        type.performClick()
        assertEquals("Influenza (flu)", await { type.text.toString().ifEmpty { null } })

        screen.requireView().findViewById<RadioButton>(R.id.weight_no_rb).isChecked = true
        screen.requireView().findViewById<TextInputEditText>(R.id.immunization_weight_EDT).setText("120")
        screen.requireView().findViewById<View>(R.id.fragment_immunization_submit_BTN).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val weight = screen.requireView().findViewById<TextInputLayout>(R.id.immunization_weight_TxtInput)
        assertEquals(activity.getString(R.string.immunization_weight_constraint), weight.error?.toString())
    }
}
