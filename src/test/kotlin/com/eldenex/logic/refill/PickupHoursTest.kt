package com.eldenex.logic.refill

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.refill.PharmacyHours.HoursStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/** Pickup date/time rules of a refill: a slot must fall inside the pharmacy's Rx hours, else it is moved into them. */
class PickupHoursTest {

    private val store = Store().apply {
        rxHrsMon = "9:00am-9:00pm"
        rxHrsTue = "9:00am-9:00pm"
        rxHrsSun = "Closed"
    }

    // 2026-12-14 is a Monday.
    private fun monday(hour: Int, minute: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(2026, Calendar.DECEMBER, 14, hour, minute) }

    private fun statusAt(cal: Calendar, s: Store = store) = PharmacyHours.validateTime(cal, s, false, false).status

    @Test
    fun slotMustBeAnHourInsideTheRxHoursOfAnOpenDay() {
        assertEquals(HoursStatus.IS_VALID, statusAt(monday(12, 0)))
        assertEquals(HoursStatus.PHARMACY_CLOSED_AT_TIME, statusAt(monday(9, 30)))
        assertEquals(HoursStatus.PHARMACY_CLOSED_AT_TIME, statusAt(monday(20, 30)))
        val sunday = monday(12, 0).apply { add(Calendar.DATE, -1) }
        assertEquals(HoursStatus.PHARMACY_IS_CLOSED, statusAt(sunday))
        assertEquals(HoursStatus.IS_VALID, statusAt(monday(3, 0), Store().apply { rxHrsMon = "Open 24 Hours" }))
        assertEquals(HoursStatus.IS_NOT_VALID, statusAt(monday(12, 0), Store().apply { rxHrsMon = "by appointment" }))
    }

    @Test
    fun closedSlotMovesToAnHourAfterOpening() {
        val early = PharmacyHours.adjustToOpenTime(store, monday(7, 15), HoursStatus.PHARMACY_CLOSED_AT_TIME, false, false)
        assertEquals(14, early.get(Calendar.DAY_OF_MONTH))
        assertEquals(10, early.get(Calendar.HOUR_OF_DAY))
        assertEquals(0, early.get(Calendar.MINUTE))

        val late = PharmacyHours.adjustToOpenTime(store, monday(20, 30), HoursStatus.PHARMACY_CLOSED_AT_TIME, false, false)
        assertEquals(15, late.get(Calendar.DAY_OF_MONTH))
        assertEquals(10, late.get(Calendar.HOUR_OF_DAY))
        assertTrue(PharmacyHours.validateTime(late, store, false, false).isValid)
    }

    @Test
    fun refillSlotRoundsUpToTheQuarterHourAndFormatsForUserAndApi() {
        // A Monday far enough ahead to be past the earliest pickup time.
        val at = Calendar.getInstance().apply { clear(); set(2030, Calendar.JANUARY, 7, 12, 52) }
        val slot = RefillSlot(store, at)
        assertEquals("2030-01-07", slot.selectedDate)
        assertEquals("01:00 PM", slot.selectedTime)
        assertEquals("1300", slot.selectedApiTime)

        val early = RefillSlot(store, Calendar.getInstance().apply { clear(); set(2030, Calendar.JANUARY, 7, 7, 5) })
        assertEquals("10:00 AM", early.selectedTime)
        assertEquals("1000", early.selectedApiTime)
    }
}
