package app.session.util

/**
 * Callback with separate methods for the positive and negative buttons of a dialog.
 */
interface DialogClickCallback {
    fun onPositive()
    fun onNegative()
}
