package app.dropdown

import androidx.compose.runtime.Stable

/**
 * This is an immutable class which stores the parameters necessary for the
 * [MaterialDropdown] composable.
 *
 * @param items The searchable list of items.
 * @param label Label text message.
 * @param hint Hint tet message.
 * @param initialSelection The index of the item that should be initially selected by default.
 * @param errorMessage Sets the supporting text to the text field that is
 * displayed at the bottom of the text field.
 */
@Stable
data class MaterialDropdownContent(
    val items: Array<String>,
    val label: String,
    val hint: String,
    val initialSelection: Int?,
    val errorMessage: String,
) {
    /**
     * Fills empty strings and an initial selection of -1 for a list given only its items.
     */
    constructor(items: Array<String>) : this(items = items, label = "", hint = "", initialSelection = -1, errorMessage = "")

    /**
     * Arrays compare by identity in data classes, so equals is overridden to compare items by
     * content. Two instances with equal contents stay equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MaterialDropdownContent

        if (!items.contentEquals(other.items)) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (initialSelection != other.initialSelection) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.contentHashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + hint.hashCode()
        // A null initialSelection hashes the same as 0; equals still tells them apart.
        result = 31 * result + (initialSelection ?: 0)
        result = 31 * result + errorMessage.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaterialDropdownContent(items=${items.contentToString()}, label='$label', hint='$hint', " +
            "initialSelection=$initialSelection, errorMessage='$errorMessage')"
    }
}
