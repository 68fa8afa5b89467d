package app.dropdown

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object DropdownField {
    /**
     * No-op handler matching the item-selection signature of index and item text, usable as a
     * default.
     */
    object IndexedTextCallback : (Int, String) -> Unit {
        override fun invoke(index: Int, text: String) {}
    }

    /**
     * Semantics block that adds no properties.
     */
    object SemanticsConfigBlock : (SemanticsPropertyReceiver) -> Unit {
        override fun invoke(semantics: SemanticsPropertyReceiver) {}
    }

    object IndexedTextCallbackAlt : (Int, String) -> Unit {
        override fun invoke(index: Int, text: String) {}
    }

}
