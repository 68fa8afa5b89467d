package validation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Locale

/** The form rules that sign-up, pharmacy linking and checkout forms rest on. */
@RunWith(RobolectricTestRunner::class)
class ValidatorsTest {

    @Test
    fun emailNeedsInputAndAFullAddress() {
        val v = EmailValidator()
        assertFalse(v.validate(""))
        assertEquals(ValidationError2.REQUIRED, v.error)
        assertFalse(v.validate("jane@"))
        assertEquals(ValidationError2.INVALID_FORMAT, v.error)
        assertTrue(v.validate("jane@example.com"))
        assertNull(v.error)
    }

    @Test
    fun phoneIsExactlyTwelveCharactersAndDigitsOnlyWhileTyping() {
        val v = PhoneValidator().apply { maxLength = 10 }
        assertFalse(v.isTooLong("555-123-4567"))
        assertTrue(v.isTooLong("555-123-45678"))
        assertTrue(v.isTooLong("55a"))
        assertFalse(v.validate("555-123-456"))
        assertEquals(ValidationError2.MIN_LENGTH_REQUIRED, v.error)
        assertFalse(v.validate("555-123-45678"))
        assertEquals(ValidationError2.MAX_LENGTH_EXCEEDED, v.error)
        assertTrue(v.validate("555-123-4567"))
    }

    @Test
    fun dateIsStrictAndInRange() {
        val fmt = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val v = DateValidator().apply {
            format = "MM/dd/yyyy"
            minDate = fmt.parse("01/01/1900")
            maxDate = fmt.parse("12/31/2020")
        }
        assertFalse(v.validate("1/1/2000"))
        assertEquals(ValidationError2.MIN_LENGTH_REQUIRED, v.error)
        assertFalse(v.validate("02/30/2000"))
        assertEquals(ValidationError2.INVALID_FORMAT, v.error)
        assertFalse(v.validate("01/01/2021"))
        assertEquals(ValidationError2.MAX_RANGE_EXCEEDED, v.error)
        assertTrue(v.validate("07/04/1999"))
    }

    @Test
    fun nameRejectsSingleCharactersAndDigits() {
        val v = NameValidator()
        assertFalse(v.validate("J"))
        assertEquals(ValidationError2.INVALID_FORMAT, v.error)
        assertFalse(v.validate("J4ne"))
        assertTrue(v.validate("Mary-Jane O'Neil"))
        assertTrue(v.validate("José"))
    }

    @Test
    fun maxLengthPassesShorterInputAndOptionalEmptyInput() {
        val v = MaxLengthValidator(false, 3)
        assertTrue(v.validate(""))
        assertTrue(v.validate("ab"))
        assertFalse(v.validate("abcd"))
        assertEquals(ValidationError2.MAX_LENGTH_EXCEEDED, v.error)
    }
}
