package app.localstore

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import app.cards.CardAdapter
import app.store.list.StoreEntry
import app.store.list.StoreListener
import com.eldenex.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.eldenex.core.localriteaid.Store
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A store in the locator's list (job 79) as the screen shows it: one card of the card adapter,
 * with today's status and the taps that hand the store to the list's listener.
 */
@RunWith(RobolectricTestRunner::class)
class StoreCardTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = ArrayList<String>()
    private val listener = object : StoreListener {
        override fun onStoreSelected(store: Store) { calls += "selected ${store.storeNumber}" }
        override fun onStoreChanged(store: StoreEntry) { calls += "details ${store.store?.storeNumber}" }
        override fun onEventTracked(properties: HashMap<String, Any>) {}
        override fun onStoreFavoriteToggled(store: StoreEntry) { calls += "favorite ${store.store?.storeNumber}" }
        override fun onRefresh() { calls += "change" }
        override fun onStoreDetailsOpened(entry: StoreEntry) {}
        override fun onSearchQueryChanged(text: String) { calls += "dial $text" }
        override fun onLocationChanged(latitude: Double?, longitude: Double?) { calls += "map $latitude,$longitude" }
    }

    /** A store without a pharmacy, closed every day but the day after tomorrow. */
    private fun storeOpeningInTwoDays(): Store = Store().apply {
        storeNumber = 101
        address = "350 Fifth Ave"
        fullPhone = "212-555-0101"
        latitude = 40.75
        longitude = -73.99
        storeHoursMonday = "Closed"; storeHoursTuesday = "Closed"; storeHoursWednesday = "Closed"
        storeHoursThursday = "Closed"; storeHoursFriday = "Closed"; storeHoursSaturday = "Closed"
        storeHoursSunday = "Closed"; storeHoursMondayToThursday = "Closed"
        rxHrsMon = "Closed"; rxHrsTue = "Closed"; rxHrsWed = "Closed"; rxHrsThu = "Closed"
        rxHrsFri = "Closed"; rxHrsSat = "Closed"; rxHrsSun = "Closed"
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        when (day[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> storeHoursMonday = "9:00am-9:00pm"
            Calendar.TUESDAY -> storeHoursTuesday = "9:00am-9:00pm"
            Calendar.WEDNESDAY -> storeHoursWednesday = "9:00am-9:00pm"
            Calendar.THURSDAY -> storeHoursThursday = "9:00am-9:00pm"
            Calendar.FRIDAY -> storeHoursFriday = "9:00am-9:00pm"
            Calendar.SATURDAY -> storeHoursSaturday = "9:00am-9:00pm"
            else -> storeHoursSunday = "9:00am-9:00pm"
        }
    }

    @Test
    fun closedStoreNamesTheDayItOpensAndItsTapsReachTheListener() {
        val store = storeOpeningInTwoDays()
        val adapter = CardAdapter(mutableListOf(StoreListAdapter(StoreEntry().apply { this.store = store }, listener, null)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val card = holder.itemView

        val openDay = SimpleDateFormat("EEEE", Locale.US).format(Calendar.getInstance().apply { add(Calendar.DATE, 2) }.time)
        assertEquals("Store closed. Opens 9:00am $openDay", card.findViewById<TextView>(R.id.store_description).text.toString())
        assertEquals("350 Fifth Ave", card.findViewById<TextView>(R.id.store_title).text.toString())
        assertEquals("Store #101", card.findViewById<TextView>(R.id.store_number).text.toString())

        card.findViewById<TextView>(R.id.store_phone).performClick()
        card.findViewById<android.view.View>(R.id.store_distance_parent).performClick()
        card.findViewById<TextView>(R.id.change_store).performClick()
        assertEquals(listOf("dial 212-555-0101", "map 40.75,-73.99", "change", "details 101"), calls)
    }
}
