/*
 * Shares one BooleanState fixed at false, used by EmojiReadyState's callback.
 */
package app.analytics3

object ConstantStates {
    @JvmField
    val falseState: BooleanState = BooleanState(false)
}
