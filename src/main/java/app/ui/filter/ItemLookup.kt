package app.ui.filter

/**
 * Ignores the item at the index and always returns null, so no item gets a content type.
 */
class ItemLookup(val items: Array<Any?>) : (Int) -> Any? {
    // Items are looked up by index but carry no content type.
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }
}
