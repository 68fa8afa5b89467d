package akamai

/** Whether a failed call was blocked by the Akamai edge: its error names the AkamaiGHost server. */
fun isAkamaiError(result: Result<*>): Boolean {
    if (result.isFailure) {
        val ex = result.exceptionOrNull()
        if (ex?.message?.contains("AkamaiGHost") == true)
            return true
    }
    return false
}
