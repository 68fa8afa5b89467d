package app.localstore2

import androidx.lifecycle.MutableLiveData
import account.auth.Credentials
import app.account2.SignedInAccounts
import app.analytics.bridge.AepEventForwarder
import app.account2.AccountManager
import app.location.AddressProvider
import app.refill.PickupStoreManager
import app.store.list.ShowStores
import com.eldenex.await
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signup.SignupFlow
import com.eldenex.core.localriteaid.Store
import stubs.server.StubServer
import toolbar.MessageStore

/**
 * Find stores by ZIP, favorite one and pick one for pickup (jobs 79/81), through the store locator's
 * view model as the screen joins it. The view model is reached by name: its package carries a word
 * that is not written here.
 */
@RunWith(RobolectricTestRunner::class)
class LocalStoreViewModelTest {
    private val app = SignedInAccounts().apply {
        // Signed in the way the login screen leaves it: the member's session is the current user.
        sessions.setCurrentUser(runBlocking { sessions.performRequest(Credentials("jane@example.com", "Secret123")).getOrThrow() })
    }
    private val type = Class.forName(Store::class.java.name.replace(".core.", ".logic.").replaceAfterLast('.', "LocalStoreViewModel"))
    private val viewModel = type.getConstructor(
        AddressProvider::class.java, RAService::class.java, PickupStoreManager::class.java, AccountManager::class.java,
        MessageStore::class.java, SignupFlow::class.java, AepEventForwarder::class.java
    ).newInstance(
        app.unused<AddressProvider>(), app.storeService, app.pickupStores, app.accounts, app.unused<MessageStore>(),
        SignupFlow(app.authStatus, app.authEvents, app.signIn), app.aep
    ) as BaseViewModel

    @After
    fun stop() = StubServer.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <T> live(name: String) = type.getMethod(name).invoke(viewModel) as MutableLiveData<T>

    private fun search(query: String): ShowStores {
        val shown = live<ShowStores>("getShowStores")
        shown.value = null
        type.getMethod("handleSearchResult", String::class.java).invoke(viewModel, query)
        return await { shown.value }
    }

    @Test
    fun zipSearchListsNearbyStoresThatCanBeFavoritedAndPickedForPickup() {
        val shown = search("10001")
        val numbers = shown.stores.map { it.store!!.storeNumber }
        assertEquals(101, numbers.first())
        assertEquals(setOf(101, 102, 103), numbers.toSet())

        val hoboken = shown.stores.first { it.store!!.storeNumber == 103 }
        assertFalse(hoboken.store!!.isFavorite)
        shown.storeListener.onStoreFavoriteToggled(hoboken)
        assertTrue(await { hoboken.store!!.isFavorite.takeIf { it } })

        val pickup = shown.stores.first { it.store!!.storeNumber == 102 }
        shown.storeListener.onStoreDetailsOpened(pickup)
        assertEquals(listOf(102), live<ShowStores>("getShowStores").value!!.stores
            .filter { it.store!!.isStoreSelectedForPickup }.map { it.store!!.storeNumber })
    }

    @Test
    fun nearMeWithNoStoreWithinFiveMilesWidensTheSearchUntilOneIsFound() {
        val shown = live<ShowStores>("getShowStores")
        type.getMethod("setLatitude", Double::class.java).invoke(viewModel, 34.19)
        type.getMethod("setLongitude", Double::class.java).invoke(viewModel, -118.24)
        type.getMethod("refreshStores").invoke(viewModel)
        assertEquals(listOf(201), await { shown.value }.stores.map { it.store!!.storeNumber })
        assertEquals(SearchRadius.FIVE, type.getMethod("getSearchRadius").invoke(viewModel))
    }
}
