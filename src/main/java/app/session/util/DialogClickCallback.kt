package app.session.util

/**
 * Callback with separate methods for the success and failure outcomes.
 */
interface DialogClickCallback {
    fun onSuccess()
    fun onFailure()
}
