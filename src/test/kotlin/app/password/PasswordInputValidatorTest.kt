package app.password

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import validation.ValidationError2

class PasswordInputValidatorTest {
    private val validator = PasswordInputValidator()

    @Test
    fun acceptsLettersDigitsAndSymbols() {
        assertTrue(validator.validate("Secret123!@#"))
        assertNull(validator.error)
    }

    @Test
    fun refusesEmptyAndUnsupportedCharacters() {
        assertFalse(validator.validate(""))
        assertEquals(ValidationError2.REQUIRED, validator.error)
        assertFalse(validator.validate("pass word"))
        assertEquals(ValidationError2.INVALID_FORMAT, validator.error)
        assertFalse(validator.isTooLong("x".repeat(500)))
    }
}
