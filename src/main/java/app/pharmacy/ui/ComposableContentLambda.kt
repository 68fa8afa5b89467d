/*
 * Composable content that draws an AlertBanner from its stored title and alert type.
 */
package app.pharmacy.ui

import androidx.compose.runtime.Composer
import app.banners.AlertBanner
import app.ui2.AlertType
import kotlin.jvm.internal.Lambda

class ComposableContentLambda(
    val status: AlertType,
    val title: String,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Reuses the previous output only when the masked change flags equal 2 and the composer is
        // skipping; otherwise the banner is drawn.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AlertBanner(title, status, composer, 0)
        }
    }
}
