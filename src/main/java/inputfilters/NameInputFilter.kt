package inputfilters

/**
 * What a name field of the link-family form keeps of the typed text: letters, spaces and the marks a name may hold
 * (period, apostrophe, hyphen); other characters are dropped as they are typed.
 */
class NameInputFilter : (String) -> String {
    override fun invoke(text: String): String = text.filter { it.isLetter() || it in " .'-" }
}
