/*
 * Holds an event name with mutable eVar, event and prop maps that start empty, plus extras, which
 * start null.
 */
package analytics2

open class AnalyticsEvent(
    val eventName: String,
    val evarsMap: HashMap<String, String> = hashMapOf(),
    val eventsMap: HashMap<String, Any?> = hashMapOf(),
    val propsMap: HashMap<String, String> = hashMapOf(),
    val extras: HashMap<String, Any?>? = null,
)
