/*
 * When invoked, calls the fragment view model's showAuthScreen with 2 and true.
 */
package com.eldenex.android.more

internal class SettingToggleOnLambda(
    private val fragment: MoreFragment
) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        fragment.viewModel.showAuthScreen(2, true)
    }
}
