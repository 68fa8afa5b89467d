package app.more.ui

import app.more.model.PrivacyData

/**
 * Binds one callback to one item so it can be used as a plain no-argument click handler.
 */
internal class PrivacyClickAction(
    private val onPrivacyClick: (PrivacyData) -> Unit,
    private val privacy: PrivacyData
) : Function0<Unit> {
    override fun invoke() {
        onPrivacyClick(privacy)
    }
}
