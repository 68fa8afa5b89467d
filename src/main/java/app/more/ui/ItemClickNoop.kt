package app.more.ui

import app.settings.model.MoreOptions

/**
 * Default item-click handler. It ignores the tapped item.
 */
internal object ItemClickNoop : (MoreOptions) -> Unit {
    override fun invoke(data: MoreOptions) {}
}
