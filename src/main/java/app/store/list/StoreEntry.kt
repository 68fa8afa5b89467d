/*
 * Mutable row state for one store, with every flag but isEnabled starting false.
 */
package app.store.list

import com.eldenex.core.localriteaid.Store

public class StoreEntry {
    public var store: Store? = null
    public var isOpen: Boolean = false
    public var isSelected: Boolean = false
    public var hasOffers: Boolean = false
    public var isVisible: Boolean = false
    /**
     * A val set to true, so every entry reports itself enabled.
     */
    public val isEnabled: Boolean = true
}
