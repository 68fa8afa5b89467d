package app.guard

import ja.BonusCashFragment
import ta.BaseFragment

/**
 * Throws BaseFragment with the first error's message, or empty text when none.
 */
fun BonusCashFragment.throwOnError() {
    if (hasError()) {
        throw BaseFragment(errors?.firstOrNull()?.message.orEmpty())
    }
}
