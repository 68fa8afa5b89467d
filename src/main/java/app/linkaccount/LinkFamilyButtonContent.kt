/*
 * Composable content for the link family member button. It draws the localized label in bold at
 * the 16dp dimension. The label uses the enabled colour once the captured text state is non-empty
 * and the disabled colour otherwise. For example, text "a" has length 1 and gets the enabled
 * colour, while "" gets the disabled one.
 */
package app.linkaccount

import ao.TextDefaults
import c1.DimenLookup
import c3.AppTheme
import com.eldenex.android.R
import g1.RowScope
import t1.Text
import app.interop.InteropUtils
import x3.FontWeight
import y1.Composer
import y1.MutableState

class LinkFamilyButtonContent(private val textState: MutableState<String>) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs this content reads are unchanged
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = InteropUtils.getStringResource(R.string.link_family_member, composer)
            // Enabled color only once some text has been entered
            val textColor = if (textState.value.length > 0) {
                // Each colour branch opens its own replaceable group with a distinct key, so the
                // composer can tell the two branches apart.
                composer.startReplaceableGroup(-1518881418)
                AppTheme.colors(composer).enabledText
            } else {
                composer.startReplaceableGroup(-1518879833)
                AppTheme.colors(composer).disabledText
            }

            // This single call closes whichever group a branch opened, so each branch must start
            // exactly one group.
            composer.endReplaceableGroup()
            Text(
                text = text,
                style = TextDefaults.textStyle(
                    3,
                     0,
                    textColor,
                    DimenLookup.dimensionResource(R.dimen.dp_16, composer, 0),
                    composer,
                    FontWeight.Bold
                )
            )
        }
    }
}
