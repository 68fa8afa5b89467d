package com.eldenex.android.pharmacy

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.account2.SignedInAccounts
import com.eldenex.core.localriteaid.Store
import com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter
import com.eldenex.mvp.pharmacy.ImmunizationRequestView
import com.eldenex.mvp.pharmacy.model.ImmunizationType
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The immunization request screen (no opener in the app): the store that the store locator hands back.
 */
@RunWith(RobolectricTestRunner::class)
class ImmunizationRequestTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() { StubServer.start(0) }
    @After fun tearDown() { StubServer.stop() }

    /** The store locator answers OK with the store she picked; it becomes the request's store. */
    @Test
    fun theLocatorsStoreBecomesTheRequestsStore() {
        val a = SignedInAccounts()
        val shown = mutableListOf<Int?>()
        val presenter = ImmunizationRequestPresenter(a.services, a.accounts, app)
        presenter.attachView(object : ImmunizationRequestView {
            override fun onImmunizationTypesLoaded(list: List<ImmunizationType>?) {}
            override fun dialPhoneNumber(str: String?) {}
            override fun onStoreSelected(storeCard: StoreCardModel, backgroundColor: StoreCardStyle, isSelected: Boolean) {
                shown += storeCard.store?.storeNumber
            }
            override fun updateSubmitButton() {}
            override fun openLocalStore(bundle: Bundle?) {}
            override fun openLocationAccess(bundle: Bundle?) {}
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showMessage(message: String) {}
        })
        val screen = RxImmunizationRequestFragment().apply { setPresenter(presenter) }

        val answer = Bundle().apply { putString("BUNDLE_STORE", Gson().toJson(Store().apply { storeNumber = 103 })) }
        screen.onNavigationResult(103, -1, answer)

        assertEquals(listOf<Int?>(103), shown)
    }
}
