package tabs

/**
 * A tab of the store screens, by the kind of stores it lists.
 */
class TabEntry(val type: Type) {
    enum class Type { FAVORITE }
}
