package com.eldenex.android.more

internal class SettingToggleOnLambda(
    private val fragment: MoreFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * Turns the setting on; the key passed here is 2, unlike the off toggle.
     */
    override fun invoke(): kotlin.Unit {
        fragment.viewModel.updateSetting(2, true)
    }
}
