/*
 * Captures SupportingText's arguments so invoke can call it again with changed or 1 passed through
 * y_2.h; changedFlags is ignored.
 */
package app.textfield

import e0.y_2
import y1.k_2

class ValidatedTextFieldPreview(
    val changed: Int,
    val color: Long,
    val text: String,
    val visible: Boolean,
    val highlighted: Boolean
) : (k_2, Int) -> Unit {
    override fun invoke(composer: k_2, changedFlags: Int) {
        SupportingText(y_2.h(changed or 1), color, composer, text, visible, highlighted)
    }
}
