package app.shop.offers

import androidx.lifecycle.MutableLiveData
import app.account2.SignedInAccounts
import app.refill.PickupStoreManager
import app.store.list.StoreWithAttributes
import com.eldenex.await
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.logic.rest.service.RAService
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
import app.account2.AccountManager

/**
 * Store details with the store's services and whether it is a favorite (job 80). The view model is
 * reached through its base type: its package name carries a word that is not written here.
 */
@RunWith(RobolectricTestRunner::class)
class StoreDetailsViewModelTest {
    private val app = SignedInAccounts()
    private val type = Class.forName(Store::class.java.name.replace(".core.", ".logic.").replaceAfterLast('.', "StoreDetailsViewModel"))
    private val viewModel = type.getConstructor(
        RAService::class.java, AccountManager::class.java, PickupStoreManager::class.java, MessageStore::class.java, SignupFlow::class.java
    ).newInstance(
        app.storeService, app.accounts, app.pickupStores, app.unused<MessageStore>(), SignupFlow(app.authStatus, app.authEvents, app.signIn)
    ) as StoreDetailsBaseViewModel

    @After
    fun stop() = StubServer.stop()

    @Suppress("UNCHECKED_CAST")
    private fun <T> live(name: String) = type.getMethod(name).invoke(viewModel) as MutableLiveData<T>

    private fun store(number: Int) = Store().apply { storeNumber = number; name = "Store $number" }

    private fun details(number: Int, attributes: TStoreAttributeResponse): Store {
        val results = live<StoreWithAttributes>("getStoreResult")
        results.value = null
        type.getMethod("loadStore", Int::class.java, Store::class.java, Boolean::class.java, TStoreAttributeResponse::class.java)
            .invoke(viewModel, number, store(number), false, attributes)
        return await { results.value }.store!!
    }

    @Test
    fun detailsCarryTheServicesAndMarkOnlyTheFavoriteStore() {
        type.getMethod("loadStoreAttributes").invoke(viewModel)
        val attributes = await { live<TStoreAttributeResponse>("getPublicAttributes").value }
        assertEquals("SUCCESS", attributes.status)
        assertTrue(attributes.data!!.isNotEmpty())

        assertTrue(details(101, attributes).isFavorite)
        assertFalse(details(102, attributes).isFavorite)
        assertEquals(false, live<Boolean>("getLoading").value)
    }
}
