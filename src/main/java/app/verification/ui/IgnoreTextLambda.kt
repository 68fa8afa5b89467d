package app.verification.ui

/**
 * Text callback that discards every value it receives, for fields whose input is not kept.
 */
internal object IgnoreTextLambda : (String) -> Unit {
    override fun invoke(text: String) {
        // the text is ignored
    }
}
