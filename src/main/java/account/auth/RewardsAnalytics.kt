package account.auth

/**
 * The eVars of an error in the add-rewards form; a null exception message becomes an empty eVar44.
 */
fun rewardsErrorParams(exception: Throwable): HashMap<String, String> =
    hashMapOf(
        "eVar4" to "app:form:add-ra-rewards",
        "eVar44" to exception.message.orEmpty()
    )
