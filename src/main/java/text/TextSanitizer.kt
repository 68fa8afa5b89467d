package text

/**
 * Cleans text that a picker or the keyboard hands to a form before it is sent to a service.
 */
object TextSanitizer {

    /**
     * Drops the invisible format characters (direction marks, zero-width spaces) that date
     * formatting in some locales puts around digits, and the spaces at both ends: "\u200E05/02/2012 "
     * becomes "05/02/2012".
     */
    @JvmStatic
    fun sanitize(value: String): String =
        value.filterNot { Character.getType(it) == Character.FORMAT.toInt() }.trim()
}
