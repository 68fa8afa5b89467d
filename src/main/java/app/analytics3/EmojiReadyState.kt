/*
 * Tracks whether EmojiCompat has finished loading as a State<Boolean>; the init callbacks also
 * swap emojiReady to a fixed state.
 */
package app.analytics3

import androidx.emoji2.text.EmojiCompat
import app.interop.InteropUtils
import app.state.State
import app.state.StructuralEqualityPolicy

class EmojiReadyState {
    @JvmField
    var emojiReady: State<Boolean>? = null

    fun createEmojiReadyState(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        // A loadState of 1 yields a constant true state; otherwise a mutable false state is
        // returned, and onInitialized later flips it to true.
        if (emojiCompat.loadState == 1) {
            return BooleanState(true)
        } else {
            val state = InteropUtils.mutableStateOf(false, StructuralEqualityPolicy.INSTANCE)
            emojiCompat.registerInitCallback(object : EmojiCompat.InitCallback() {
                // Points emojiReady at the shared false state; the returned mutable state stays
                // false.
                override fun a() {
                    emojiReady = ConstantStates.falseState
                }

                override fun onInitialized() {
                    state.value = true
                    emojiReady = BooleanState(true)
                }
            })
            return state
        }
    }
}
