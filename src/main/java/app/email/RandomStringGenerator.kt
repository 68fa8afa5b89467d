/*
 * Holds a SecureRandom, a 32-character buffer, and an alphabet of 65 symbols (26 upper-case
 * letters, 26 lower-case letters, 10 digits and "-#:") as a char array.
 */
package app.email

import java.security.SecureRandom
import java.util.Locale
import java.util.Random

class RandomStringGenerator {
    private val random: Random = SecureRandom()
    private val symbolChars: CharArray = SYMBOLS
        .toCharArray()
    private val buffer: CharArray = CharArray(32)

    companion object {
        // Upper-case letters, lower-case letters, digits and "-#:"
        private val SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ".lowercase(Locale.ROOT) +
            "0123456789-#:"
    }
}
