package params

/**
 * The sign-in form's analytics variables: form name and flow, sent with its form events.
 */
fun defaultAnalyticsParams(): HashMap<String, String> = hashMapOf(
    "eVar4" to "app:form:sign-in",
    "eVar79" to "login",
)
