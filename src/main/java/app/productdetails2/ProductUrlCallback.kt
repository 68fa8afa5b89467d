package app.productdetails2

/**
 * Callback that forwards a product url key along with [categoryKey].
 */
class ProductUrlCallback(
    private val categoryKey: String,
    private val onSelect: (String, String) -> Unit
) : (String) -> Unit {
    /**
     * Product key goes first and the category key second, matching the two-string click listener.
     */
    override fun invoke(p1: String) {
        onSelect(p1, categoryKey)
    }
}
