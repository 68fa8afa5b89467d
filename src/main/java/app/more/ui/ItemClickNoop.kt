/*
 * Singleton item-click callback that ignores whichever options item it receives.
 */
package app.more.ui

import app.settings.model.MoreOptionsItem

internal object ItemClickNoop : (MoreOptionsItem) -> Unit {
    override fun invoke(data: MoreOptionsItem) {}
}
