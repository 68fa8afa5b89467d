/*
 * Builds analytics events for the pharmacy family-link form: one formstart event with event2 and
 * two formcomplete events with event3. All of them share the same eVar4 form key.
 */
package account.auth

import analytics2.AnalyticsEvent
import util.eventsOf

/**
 * The step text goes into eVar79 after the fixed prefix, while eVar67 stays at step one.
 */
fun linkFamilyStartEvent(step:String) = AnalyticsEvent(
    "formstart",
    hashMapOf(
        "eVar4" to "app:form:pharmacy-link-family",
        "eVar79" to "pharmacy link family - $step",
        "eVar67" to "step1: link family member"
    ),
    eventsOf("event2")
)

fun patientInfoCompleteEvent() =  AnalyticsEvent(
    "formcomplete",
    hashMapOf(
        "eVar4" to "app:form:pharmacy-link-family",
        "eVar79" to "pharmacy link family - patient information",
        "eVar67" to "step4: link minor patient information success",
    ),
    eventsOf("event3")
)

/**
 * Here the step goes into eVar67 as given, and eVar79 is fixed to the prescription-label text.
 */
fun prescriptionLabelCompleteEvent(step: String) =  AnalyticsEvent(
    "formcomplete",
    hashMapOf(
        "eVar4" to "app:form:pharmacy-link-family",
        "eVar79" to "pharmacy link family - prescription label",
        "eVar67" to step,
        "eVar202" to "manual"
    ),
    eventsOf("event3")
)
