package tasks

import app.valrezo.RefreshAfterLoginAction
import com.eldenex.android.shop.ValreZoFragment

/**
 * A screen's step run a moment later on the main thread; [id] picks the step. 8: the coupons
 * screen reloads its offers if a sign-in left a refresh pending.
 */
class DelayedAction(private val target: Any, private val id: Int) : Runnable {

    override fun run() {
        when (id) {
            8 -> RefreshAfterLoginAction(target as ValreZoFragment).refreshAfterLogin()
            else -> throw IllegalArgumentException("no delayed action $id")
        }
    }
}
