/*
 * Maps cursor offsets for a display that adds a separator after original positions 2, 5 and 10.
 * Offsets past the last separator cap at 12 transformed and 10 original. In bounded mode, offsets
 * pass through unchanged, clamped to the text length and 12.
 */
package app.cardmask

import androidx.compose.ui.text.input.OffsetMapping

class SpacedOffsetMapping(
    val text: String,
    val bounded: Boolean = false
) : OffsetMapping {

    // Offsets at which a separator is shown
    private val spaceIndices = intArrayOf(2, 5, 10)

    override fun originalToTransformed(offset: Int): Int {
        if (bounded) {
            val clamped = if (offset > text.length) text.length else offset
            return if (clamped <= 12) clamped else 12
        }
        spaceIndices.forEachIndexed { index, space ->
            if (offset <= space) {
                // For example, offset 4 is past only the first separator, so it maps to 5, and
                // offset 8 maps to 10.
                return offset + index
            }
        }

        return 12
    }

    override fun transformedToOriginal(offset: Int): Int {
        if (bounded) return if (offset > 12) 12 else offset
        spaceIndices.forEachIndexed { index, space ->
            if (offset <= space + index) {
                return offset - index
            }
        }

        return 10
    }
}
