package app.coupon.ui

import androidx.compose.runtime.MutableState

/**
 * Assigns a new Pair instead of mutating the old one, so Compose readers of pairState see the
 * change.
 */
class ClearPairState(@JvmField val pairState: MutableState<Pair<String, String>>) : () -> Unit {
    override fun invoke() {
        pairState.value = Pair("", "")
    }
}
