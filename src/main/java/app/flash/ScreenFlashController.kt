/*
 * Stores the caller's listener and sets the enabled flag under the lock, then passes the flash to
 * the delegate with a callback that wraps this object. If there is no delegate, it cancels the
 * listener at once. clear and disable reset the flag, and they clear the delegate only if a flash
 * was started.
 */
package app.flash

import androidx.annotation.GuardedBy
import app.util.ScreenFlash.FlashController
import app.util.ScreenFlash.FlashListener

/**
 * Wraps an optional delegate [FlashController] and keeps the pending [FlashListener]
 * until it is notified.
 */
class ScreenFlashController(val delegate: FlashController?) : FlashController {

    val lock = Any()
    var enabled: Boolean = false
    @GuardedBy("lock")
    var listener: FlashListener? = null


    override fun flash(length: Long, screenFlashListener: FlashListener) {
        synchronized(this.lock) {
            enabled = true
            listener = screenFlashListener
        }
        delegate?.flash(length, ScreenFlashCallback(this))
                ?: cancelListener()
    }

    fun disable() {
        synchronized(this.lock) {
            if (enabled) {
                delegate?.clear()
            }
            enabled = false
        }
    }

    fun cancelListener() {
        synchronized(this.lock) {
            // The listener's onCancel runs while the lock is held.
            listener?.onCancel()
            listener = null
        }
    }

    override fun clear() {
        disable()
    }
}
