package app.email

import analytics2.AnalyticsEvent
import analytics2.ErrorEvent
import com.eldenex.core.signup.User
import util.eventsOf
import java.util.HashMap

object AnalyticsMapper {

    fun linkClickEvent(
        linkName: String?,
        linkTitle: String?,
        linkUrl: String?
    ): AnalyticsEvent {
        return AnalyticsEvent(
            eventName = "app:linkclicked",
            evarsMap = hashMapOf("eVar7" to "${linkName}| $linkTitle | $linkUrl"),
            eventsMap = eventsOf("event64")
        )
    }

    fun alertEvent(
        error: String,
        email: String?
    ): HashMap<String, String?> {
        val hashMap = HashMap<String, String?>()
        hashMap["eVar44"] = "alert: $error"
        // A null email is kept as a null value, not left out.
        hashMap["eVar4"] = email
        hashMap["eVar79"] = "app:RX"
        return hashMap
    }

    fun counterEvent(eventName: String?): HashMap<String?, Int> {
        val hashMap = HashMap<String?, Int>()
        // One count per call; a null event name becomes the null key.
        hashMap[eventName] = 1
        return hashMap
    }

    fun userProperties(user: User): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        // These keys are only read, never filled from the user
        hashMap["eVar1"]
        hashMap["eVar208"]
        hashMap["eVar211"]
        hashMap["eVar209"]
        // Customer number and tier are added only when present, so a missing value leaves no key
        // at all.
        user.customerNumber?.let { hashMap["eVar5"] = it }
        user.currentTierDescription?.let { hashMap["eVar9"] = it }
        hashMap["eVar210"]
        return hashMap
    }

    fun familyMembersEvent(): AnalyticsEvent {
        return AnalyticsEvent(
            eventName = "linktracking",
            evarsMap = hashMapOf("eVar7" to "view family members|manage family members|pharmacy - manage family members"),
            eventsMap = eventsOf("event64")
        )
    }

    /**
     * Reports notification-status failures under one fixed error name.
     */
    data class GetNotificationDisplayedAnalyticError(val throwable: Throwable) :
        ErrorEvent(name = "notification-displayed-status", error = throwable)

    /** The events map of one counted event, e.g. {"event80": 1}. */
    fun createEvents(eventName: String): HashMap<String, Any?> = eventsOf(eventName)

    /** The eVars of a placed refill: its order (transaction) id and the page it was placed from. */
    fun createOrderData(orderId: String, pageName: String): HashMap<String, String> =
        hashMapOf("eVar8" to orderId, "eVar79" to pageName)

    /** The eVars of an alert shown on a page: the alert's text and the page. */
    fun createProps(errorMessage: String, pageName: String): HashMap<String, String> =
        hashMapOf("eVar44" to "alert: $errorMessage", "eVar79" to pageName)
}
