package app.analytics.bridge

import analytics2.AnalyticsEvent
import refill.AutoRefillAction
import util.eventsOf

/**
 * The auto-refill sheet's link-tracking events: event64 with eVar7 "<action>|<sheet>|Prescription
 * Details", one function a kind of sheet.
 */
object AcrEventFactory {

    fun enrollProgramEvent(action: AutoRefillAction): AnalyticsEvent =
        autoRefillEvent(action, "|Enroll in auto refill program|Prescription Details")

    fun enrollMyRxEvent(action: AutoRefillAction): AnalyticsEvent =
        autoRefillEvent(action, "|Enroll Rx in auto refill|Prescription Details")

    fun unEnrollEvent(action: AutoRefillAction): AnalyticsEvent =
        autoRefillEvent(action, "|Unenroll Rx from auto refill|Prescription Details")

    fun contactPharmacistEvent(action: AutoRefillAction): AnalyticsEvent =
        autoRefillEvent(action, "|Pharmacist ONLY enabling in Auto Enrollment|Prescription Details")

    private fun autoRefillEvent(action: AutoRefillAction, sheet: String): AnalyticsEvent =
        AnalyticsEvent(
            "linktracking",
            evarsMap = hashMapOf("eVar7" to action.autoRefillAction + sheet),
            eventsMap = eventsOf("event64"),
        )
}
