/*
 * Provides a shared CharacterStyle whose updateDrawState leaves the TextPaint unchanged.
 */
package app.analytics3

import android.text.TextPaint
import android.text.style.CharacterStyle

object NoOpStyles {

    @Suppress("SpellCheckingInspection")
    val noOpStyle = object : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint?) {
            // no-ops
        }
    }
}
