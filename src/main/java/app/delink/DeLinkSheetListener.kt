package app.delink

interface DeLinkSheetListener {
    fun onScrolled(dx: Int, dy: Int)
    /**
     * Reports a move with the item's previous and new positions.
     */
    fun onItemMoved(from: Int, to:Int)
    fun onConfirm()
    fun onDismiss()
}
