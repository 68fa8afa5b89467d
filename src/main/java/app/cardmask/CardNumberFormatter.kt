/*
 * Masks a card number for display in a Compose text field. Input is cut to the card type's maximum
 * length, every character except the last four becomes an asterisk, and a space follows each
 * position listed in spaceIndices. The inner offset mapping moves cursor positions across those
 * added spaces. It reads cardType on every call, so it agrees with filter on where the spaces sit.
 */
package app.cardmask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import app.ui2.CardType

class CardNumberFormatter(private var cardType: CardType):
    CardFormatter {

    // creating custom offset mapping because of the white spaces added in the original text
    private val offsetMapping = CardOffsetMapping()

    /**
     * Plain-text formatting returns the text unchanged; masking happens only in filter.
     */
    override fun formatText(text: String) = text

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmed = if (text.text.length > cardType.maxCardLength) {
            text.text.substring(0 until cardType.maxCardLength)
        } else {
            text.text
        }

        var cardNumberWithMask = ""

        trimmed.forEachIndexed { i, c ->
            val char = if ((trimmed.length > 4 && i < trimmed.length - 4)) "*" else c
            cardNumberWithMask += char

            // i+1 is the count of characters written so far. With space indices 4, 8 and 12, the
            // input 1234567890123456 becomes **** **** **** 3456.
            if (i+1 in cardType.spaceIndices) {
                cardNumberWithMask += " "
            }
        }

        return TransformedText(AnnotatedString(cardNumberWithMask), offsetMapping)
    }

    private inner class CardOffsetMapping(): OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            var transformedOffset = offset
            cardType.spaceIndices.forEachIndexed { index, space ->
                if (offset <= space - 1) {
                    return transformedOffset + index
                }
            }
            if (offset <= cardType.maxCardLength) {
                transformedOffset += ((cardType.spaceIndices.size))
            } else {
                transformedOffset = (cardType.maxCardLength + (cardType.spaceIndices.size))
            }
            return transformedOffset
        }

        override fun transformedToOriginal(offset: Int): Int {
            var originalOffset = offset
            cardType.spaceIndices.forEachIndexed { index, space ->
                if (offset <= space + (index)) {
                    return originalOffset - index
                }
            }
            if (offset <= cardType.maxCardLength + (cardType.spaceIndices.size)) {
                originalOffset -= ((cardType.spaceIndices.size))
            } else {
                originalOffset = (cardType.maxCardLength - (cardType.spaceIndices.size))
            }
            return originalOffset
        }
    }
}
