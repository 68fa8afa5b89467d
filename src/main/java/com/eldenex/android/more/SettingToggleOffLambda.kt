/*
 * When invoked, calls the fragment view model's showAuthScreen with 5 and false.
 */
package com.eldenex.android.more

internal class SettingToggleOffLambda(
    private val fragment: MoreFragment
) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        fragment.viewModel.showAuthScreen(5, false)
    }
}
