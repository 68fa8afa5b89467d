package com.eldenex.android.pharmacy

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.account2.SignedInAccounts
import com.eldenex.android.R
import com.eldenex.android.shop.ScanHost
import com.eldenex.await
import com.eldenex.core.localriteaid.Store
import com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter
import com.eldenex.mvp.pharmacy.ImmunizationRequestView
import com.eldenex.mvp.pharmacy.model.ImmunizationType
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The immunization request screen (no opener in the app): the store that the store locator hands back, the
 * vaccine list's rows, and the vaccines chosen in its sheet.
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

    /** A row she ticked, scrolled away and reused for a vaccine she did not choose, shows that vaccine unticked. */
    @Test
    fun aReusedRowShowsItsOwnVaccine() {
        val types = listOf(ImmunizationType("FLU", "Flu", "Seasonal flu"), ImmunizationType("SHG", "Shingles", "Shingles vaccine"))
        val adapter = RxImmunizationRequestFragment().ImmunizationTypeAdapter(types)
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0) as RxImmunizationRequestFragment.ImmunizationTypeAdapter.ImmunizationTypeViewHolder
        row.itemView.performClick()
        assertTrue(row.checkBox.isChecked)

        adapter.onBindViewHolder(row, 1)

        assertEquals("Shingles", row.titleText.text.toString())
        assertFalse(row.checkBox.isChecked)
    }

    /** A vaccine she ticked stays ticked after she scrolled a long list down and back up (rows made and reused on the way). */
    @Test
    fun aTickedVaccineStaysTickedAfterScrolling() {
        val types = (1..30).map { ImmunizationType("V$it", "Vaccine $it", "Vaccine number $it") }
        val adapter = RxImmunizationRequestFragment().ImmunizationTypeAdapter(types)
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        (list.findViewHolderForAdapterPosition(0) as RxImmunizationRequestFragment.ImmunizationTypeAdapter.ImmunizationTypeViewHolder).itemView.performClick()

        repeat(40) { list.scrollBy(0, 150) }
        repeat(40) { list.scrollBy(0, -150) }

        val row = list.findViewHolderForAdapterPosition(0) as RxImmunizationRequestFragment.ImmunizationTypeAdapter.ImmunizationTypeViewHolder
        assertEquals("Vaccine 1", row.titleText.text.toString())
        assertTrue(row.checkBox.isChecked)
    }

    /** She adds Shingles to the first vaccine (chosen for her) and taps Done: the field shows both names in title case, the request both ids. */
    @Test
    fun doneShowsTheChosenVaccinesAndTheirCodes() {
        val screen = openTheRequest()
        val sheet = openTheSheet(screen)
        row(sheet, 2).itemView.performClick()
        sheet.findViewById<View>(R.id.immun_done_btn)!!.performClick()

        assertEquals("Influenza (Flu),Shingles", screen.immunizationTypeTxt!!.text.toString())
        assertEquals("FLU,SHINGLES", Gson().toJsonTree(screen.immuneInfo).asJsonObject["vaccinationCode"].asString)
    }

    /** She ticks COVID-19 and cancels, then opens the sheet again, swaps the first vaccine for Shingles and taps Done: Shingles alone is sent. */
    @Test
    fun aCancelledTickIsNotSentWithTheNextDone() {
        val screen = openTheRequest()
        val first = openTheSheet(screen)
        row(first, 1).itemView.performClick()
        first.findViewById<View>(R.id.immun_cancel_btn)!!.performClick()

        val sheet = openTheSheet(screen)
        row(sheet, 0).itemView.performClick()
        row(sheet, 2).itemView.performClick()
        sheet.findViewById<View>(R.id.immun_done_btn)!!.performClick()

        assertEquals("Shingles", screen.immunizationTypeTxt!!.text.toString())
        assertEquals("SHINGLES", Gson().toJsonTree(screen.immuneInfo).asJsonObject["vaccinationCode"].asString)
    }

    /** The request screen in its host, signed in, with the pharmacy's vaccines loaded (the first one chosen for her). */
    private fun openTheRequest(): RxImmunizationRequestFragment {
        val a = SignedInAccounts()
        val activity = Robolectric.buildActivity(ScanHost::class.java).setup().get()
        val screen = RxImmunizationRequestFragment().apply { setPresenter(ImmunizationRequestPresenter(a.services, a.accounts, app)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        await { screen.typeAdapter }
        return screen
    }

    /** A tap on the vaccine field opens the sheet of vaccines. */
    private fun openTheSheet(screen: RxImmunizationRequestFragment): android.app.Dialog {
        screen.immunizationTypeTxt!!.performClick()
        return await { screen.dialog?.takeIf { it.isShowing } }
    }

    private fun row(sheet: android.app.Dialog, position: Int) = await {
        sheet.findViewById<RecyclerView>(R.id.immunization_recycler_view)!!.findViewHolderForAdapterPosition(position)
    } as RxImmunizationRequestFragment.ImmunizationTypeAdapter.ImmunizationTypeViewHolder
}
