package transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows up to ten typed digits as a US phone number, "(555) 123-4567"; the text itself stays the
 * digits as typed. Characters past the tenth are shown unchanged after the number.
 */
class PhoneNumberVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val out = StringBuilder()
        for (i in raw.indices) {
            when (i) {
                0 -> out.append('(')
                3 -> out.append(") ")
                6 -> out.append('-')
            }
            out.append(raw[i])
        }
        return TransformedText(AnnotatedString(out.toString()), PhoneOffsetMapping(raw.length))
    }

    /** Maps cursor positions between the typed digits and the formatted text. */
    private class PhoneOffsetMapping(private val length: Int) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int = when {
            offset <= 0 -> 0
            offset <= 3 -> offset + 1
            offset <= 6 -> offset + 3
            else -> offset + 4
        }.coerceAtMost(transformedLength())

        override fun transformedToOriginal(offset: Int): Int = when {
            offset <= 1 -> 0
            offset <= 4 -> offset - 1
            offset <= 6 -> 3
            offset <= 9 -> offset - 3
            offset <= 10 -> 6
            else -> offset - 4
        }.coerceIn(0, length)

        private fun transformedLength(): Int = when {
            length == 0 -> 0
            length <= 3 -> length + 1
            length <= 6 -> length + 3
            else -> length + 4
        }
    }
}
