package app.localstore

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.account2.AccountManager
import app.account2.SignedInAccounts
import app.refill.PickupStoreManager
import com.eldenex.android.R
import com.eldenex.android.shop.ScanApp
import com.eldenex.android.shop.ScanHost
import com.eldenex.await
import com.eldenex.core.profile.Settings
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.viewModelFactories
import com.google.gson.Gson
import com.eldenex.logic.rest.service.RAService
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import signup.SignupFlow
import com.eldenex.core.localriteaid.Store
import stubs.server.StubServer
import toolbar.MessageStore

/**
 * Store details (job 80) through the screen: the store passed in shows with its number, address and
 * favourite mark, a tap on the mark takes the store out of the user's favourites on the
 * stand-in server, and the pharmacy row opens the pharmacy's hours. The screen and its view model
 * are reached by name: their package carries a word that is not written here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScanApp::class)
class StoreDetailsScreenTest {
    private val app = SignedInAccounts()
    private fun typeNamed(layer: String, name: String) =
        Class.forName(Store::class.java.name.replace(".core.", ".$layer.").replaceAfterLast('.', name))
    private val modelType = typeNamed("logic", "StoreDetailsViewModel")
    private val screenType = typeNamed("android", "StoreDetailsFragment")
    private val viewModel = modelType.getConstructor(
        RAService::class.java, AccountManager::class.java, PickupStoreManager::class.java, MessageStore::class.java, SignupFlow::class.java
    ).newInstance(
        app.storeService, app.accounts, app.pickupStores, app.unused<MessageStore>(), SignupFlow(app.authStatus, app.authEvents, app.signIn)
    ) as ViewModel

    /** What the graph's fragment component does for the details screen: injects it and hands out its view model. */
    private val component = Proxy.newProxyInstance(
        javaClass.classLoader,
        arrayOf(FragmentComponent::class.java, GeneratedComponent::class.java, StoreDetailsInjector::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "injectStoreDetails" -> args[0].javaClass.getMethod("setAccountManager", AccountManager::class.java).invoke(args[0], app.accounts)
            "getHiltInternalFactoryFactory" -> viewModelFactories(modelType to { viewModel })
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args[0]
            "toString" -> "StoreDetailsComponent"
            else -> throw AssertionError("unexpected call ${method.name}")
        }
    } as FragmentComponent

    @After
    fun stop() = StubServer.stop()

    private fun open(store: Store): View {
        val activity = Robolectric.buildActivity(ScanHost::class.java).setup().get()
        activity.component = component
        val screen = screenType.getConstructor().newInstance() as Fragment
        screen.arguments = Bundle().apply {
            putInt("arguments_store_number", store.storeNumber)
            putParcelable("arguments_store", store)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen.requireView()
    }

    /** The user's favourite store numbers as the server holds them. */
    private fun favoriteNumbers(): List<Int> = app.storeService.getOrUpdateFavoriteStores(
        FavoriteStoreRequest(serviceToken = app.accounts.getStandardSession()!!.blockingFirst().sessionId)
    ).blockingFirst().data!!.toList()

    @Test
    fun detailsShowTheStoreAndItsFavoriteMarkTakesItOutOfTheFavorites() {
        // Jane is signed in as the app records it after a sign-in.
        app.preferences.prefs.edit()
            .putString("USER_SETTINGS", Gson().toJson(Settings().apply { userName = "jane@example.com"; isLoggedIn = true })).commit()
        assertTrue(101 in favoriteNumbers())
        val view = open(Store().apply { storeNumber = 101; name = "Store 101"; address = "12 Main St"; state = "CA" })

        val number = view.findViewById<TextView>(R.id.store_number)
        await { number.text.toString().takeIf { it == "#101" } }
        assertEquals("12 Main St", view.findViewById<TextView>(R.id.store_address).text.toString())
        // California stores carry no lunch-break note.
        assertEquals(View.GONE, view.findViewById<View>(R.id.store_lunch_time).visibility)
        val favorite = view.findViewById<ImageView>(R.id.store_favorite_button)
        assertTrue(favorite.isSelected)

        favorite.performClick()
        await { favorite.takeIf { !it.isSelected } }
        assertFalse(101 in favoriteNumbers())

        // The pharmacy row (its click host) opens the pharmacy's weekly hours; the hour rows drop taps
        // within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val pharmacyHours = view.findViewById<View>(R.id.pharmac_time)
        assertEquals(View.GONE, pharmacyHours.visibility)
        view.findViewById<View>(R.id.ll_show_pharmacy).performClick()
        assertEquals(View.VISIBLE, pharmacyHours.visibility)
    }
}
