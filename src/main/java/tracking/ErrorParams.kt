package tracking

/** The eVars of an error-tracking event with no form page: the error's message, null as empty. */
fun Throwable.errorParams(): HashMap<String, String> = hashMapOf("eVar44" to message.orEmpty())
