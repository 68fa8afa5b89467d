package app.cardmask

import androidx.compose.ui.text.AnnotatedString
import app.ui2.CardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.CardNumberValidator
import validation.ValidationError2

/** Card number entry on the add-card form: type detection, checksum and the masked, spaced text. */
class CardNumberFormatterTest {

    @Test
    fun validatorDetectsTheTypeAndChecksTheNumber() {
        var seen = CardType.EMPTY
        val v = CardNumberValidator({ seen = it }, required = true)
        assertTrue(v.validate("4111111111111111"))
        assertEquals(CardType.VISA, seen)
        assertFalse(v.validate("4111111111111112"))
        assertEquals(ValidationError2.INVALID_ENTRY, v.error)
        assertFalse(v.validate("37828224631000"))
        assertEquals(CardType.AMEX, seen)
        assertEquals(ValidationError2.MIN_LENGTH_REQUIRED, v.error)
        assertTrue(v.isTooLong("3782822463100050"))
        assertFalse(v.validate("9111111111111111"))
        assertEquals(CardType.UNKNOWN, seen)
        assertEquals(CardType.MASTERCARD, CardType.fromType("MC"))
    }

    @Test
    fun formatterMasksAllButTheLastFourAndSpacesByType() {
        val visa = CardNumberFormatter(CardType.VISA).filter(AnnotatedString("41111111111111119999"))
        assertEquals("**** **** **** 1111", visa.text.text.trim())
        val amex = CardNumberFormatter(CardType.AMEX).filter(AnnotatedString("378282246310005"))
        assertEquals("**** ****** *0005", amex.text.text)
        assertEquals(6, amex.offsetMapping.originalToTransformed(5))
        assertEquals(5, amex.offsetMapping.transformedToOriginal(6))
    }
}
