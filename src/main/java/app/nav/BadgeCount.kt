/*
 * Shows a badge count as text capped at 99, so 150 displays as "99" and 7 as "7".
 */
package app.nav

import layout.ButtonScope
import material.Text
import runtime.Composer

public class BadgeCount(val count: Int) : Function3<ButtonScope, Composer, Int, Unit> {
    override operator fun invoke(buttonScope: ButtonScope, composer: Composer, changed: Int) {
        // Redraws only when the flags report a change or the composer cannot skip.
        if ((changed and 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Text.render(Math.min(count, 99).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        }
    }
}
