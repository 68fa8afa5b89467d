package app.more.ui

import app.settings.model.Privacy

/**
 * Binds one callback to one item so it can be used as a plain no-argument click handler.
 */
internal class PrivacyClickAction(
    private val onPrivacyClick: (Privacy) -> Unit,
    private val privacy: Privacy
) : Function0<Unit> {
    override fun invoke() {
        onPrivacyClick(privacy)
    }
}
