package app.biometric

/**
 * Shared empty callback, used as the default when a caller needs no success action.
 */
val NoOpAction: () -> Unit =
    fun () {
    }
