/*
 * Builds one shared EmojiReadyState at object initialization; its emojiReady stays null unless
 * EmojiCompat is already configured.
 */
package app.analytics3

import androidx.emoji2.text.EmojiCompat

object EmojiStates {
    @JvmField
    val emojiReadyState: EmojiReadyState

    init {
        val state = EmojiReadyState()
        state.emojiReady = if (EmojiCompat.isConfigured()) state.createEmojiReadyState() else null
        emojiReadyState = state
    }
}
