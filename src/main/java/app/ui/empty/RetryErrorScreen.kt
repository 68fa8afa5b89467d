/*
 * Passes PlaceholderScreen the ic_milk_carton drawable, the error_title and error_subtitle
 * strings, R.string.retry as button and onRetry as retry, so the button is always built.
 */
package app.ui.empty

import com.eldenex.android.R

object RetryErrorScreen {
    @JvmStatic
    fun showRetryError(onRetry: () -> Unit, composer: y1.k_2, changed: Int) {
        val composed = composer.r(-6326295)
        // When changed and 0xe is 0, composed.m(onRetry) decides: true ORs in 4, false ORs in 2,
        // so changed = 0 becomes 4 or 2.
        val changedComp =
            if ((changed and 0xe) == 0) {
                (if (composed.m(onRetry)) 4 else 2) or changed
            } else {
                changed
            }
        if ((2 == (changedComp and 11)) && composed.u()) {
            composed.y()
        } else {
            // Bits 1 to 3 of changedComp move into 0xe000 with 8 added: 4 becomes 0x4008, 2
            // becomes 0x2008.
            PlaceholderScreen.showPlaceholder(
                o3.d_2.a(
                    R.drawable.ic_milk_carton,
                    composed,
                    0,
                ),
                title = wf.u6_2.B(R.string.error_title, composed),
                text = wf.u6_2.B(R.string.error_subtitle, composed),
                button = R.string.retry,
                retry = onRetry,
                composer = composed,
                changed = (changedComp shl 12) and 0xe000 or 8,
            )
        }
        composed.b0()?.let {
            it.d = { c: y1.k_2, _: Int ->
                showRetryError(onRetry, c, e0.y_2.h(changed or 1))
            }
        }
    }
}
