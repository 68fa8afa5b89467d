package com.eldenex.android.refill

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bridge.AepEventForwarder
import app.core.EventRelay
import app.logging.EventSink
import app.refill.rx.RxByNumberFragmentInjector
import app.refill.rx.RxNumberAdapter
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.refill.PharmacyFixtures
import com.eldenex.logic.refill.RxByNumberViewModel
import com.eldenex.viewModelFactories
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Proxy
import location.AddressRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import toolbar.MessageStore
import toolbar.TitleFactory

/**
 * Refill by Rx number through the screen: a typed label number added with the add button shows as
 * a card ("Rx #" with the label's store and Rx sections) and the field empties; the card's delete
 * icon takes the number off the list again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class RxByNumberScreenTest {
    private val toolbar = object : MessageStore {
        var state = TitleFactory(userName = "Jane")
        override fun value() = state
        override fun update(value: TitleFactory) { state = value }
        override fun stream(): Observable<TitleFactory> = Observable.just(state)
    }
    private val viewModel = with(StubServer.start(0).let { PharmacyFixtures() }) {
        val sink = object : EventSink { override fun log(aepEventData: analytics2.AnalyticsEvent) = Unit }
        RxByNumberViewModel(
            storeManager, PharmacyFixtures.unused<AddressRepository>(), tokens, EventRelay<NavigationTarget>(),
            toolbar, preferences, AepEventForwarder(sink)
        )
    }

    /** What the graph's fragment component does for this screen: injects it and hands out its view model. */
    private val component = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(FragmentComponent::class.java, GeneratedComponent::class.java, RxByNumberFragmentInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "injectRxByNumberFragment" -> Unit
            "getHiltInternalFactoryFactory" -> viewModelFactories(RxByNumberViewModel::class.java to { viewModel })
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "RxByNumberComponent"
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as FragmentComponent

    @After
    fun stop() = StubServer.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anAddedNumberShowsAsACardAndItsDeleteIconTakesItOff() {
        val activity = Robolectric.buildActivity(ScanHost::class.java).setup().get()
        activity.component = component
        val screen = RxByNumberFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.rx_number_list)

        val number = view.findViewById<EditText>(R.id.rx_number_input)
        number.setText("014014401001")
        view.findViewById<android.view.View>(R.id.rx_number_add).performClick()
        idle()

        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("", number.text.toString())
        assertEquals(listOf("014014401001"), viewModel.pendingRefills.keys.toList())
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val card = list.findViewHolderForAdapterPosition(0) as RxNumberAdapter.RxNumberItemViewHolder
        assertEquals("Rx # 01401 4401001", card.itemView.findViewById<TextView>(R.id.rx_number_text).text.toString())

        card.itemView.findViewById<android.view.View>(R.id.rx_number_delete).performClick()
        idle()
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(emptyList<String?>(), viewModel.pendingRefills.keys.toList())
    }
}
