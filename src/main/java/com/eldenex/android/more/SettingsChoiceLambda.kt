/*
 * Wraps a string callback so each choice passes through the analytics of SettingsViewFragment's
 * view model before it reaches the callback.
 */
package com.eldenex.android.more

import analytics.TextSanitizer
import app.dialog.DialogUtils

// Sends an analytics event for the "not now" and "0" choices, then forwards the choice to the callback.
internal class SettingsChoiceLambda(
    private val fragment: SettingsViewFragment,
    private val callback: Function1<String, kotlin.Unit>
) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(choice: String): kotlin.Unit {
        // Matches are exact and case-sensitive, so "Not now" or " 0" send no event but still reach
        // the callback.
        val isNotNow = (choice == "not now")
        val isNone = (choice == "0")
        if (isNotNow) {
            DialogUtils.sendEvent(
                fragment.viewModel.analytics,
                TextSanitizer.notNowEvent("more tab")
            )
        } else if (isNone) {
            DialogUtils.sendEvent(
                fragment.viewModel.analytics,
                TextSanitizer.noneEvent("more tab")
            )
        }
        // Runs for every choice, including unmatched ones, after any event is sent.
        callback(choice)
        return kotlin.Unit
    }
}
