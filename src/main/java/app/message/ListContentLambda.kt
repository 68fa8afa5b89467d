/*
 * Renders the items as a BulletList. The Int that Compose passes in is ignored; instead, the
 * stored flags are used with their lowest bit set (6 becomes 7) and then passed through
 * ChangedFlags.update.
 */
package app.message

import androidx.compose.runtime.Composer
import compose.ChangedFlags

class ListContentLambda(
    val changedFlags: Int,
    val items: List<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val eeChange = ChangedFlags.update(changedFlags or 1)
        BulletList(items, composer, eeChange)
    }
}
