/*
 * Binds a privacy callback to one item as a no-argument function that calls
 * onPrivacyClick(privacy).
 */
package app.more.ui

import app.settings.model.PrivacyItem

internal class PrivacyClickAction(
    private val onPrivacyClick: (PrivacyItem) -> Unit,
    private val privacy: PrivacyItem
) : Function0<Unit> {
    override fun invoke() {
        onPrivacyClick(privacy)
    }
}
