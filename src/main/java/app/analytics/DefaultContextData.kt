package app.analytics

/**
 * The sign-in form's analytics variables (form name and flow) sent with its form events.
 */
fun defaultContextData(): HashMap<String, String> = hashMapOf(
    "eVar4" to "app:form:sign-in",
    "eVar79" to "login",
)
