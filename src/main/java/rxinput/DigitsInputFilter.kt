package rxinput

/** What the Rx number field keeps of the typed text: its digits; other characters are dropped as they are typed. */
class DigitsInputFilter : (String) -> String {
    override fun invoke(text: String): String = text.filter { it in '0'..'9' }
}
