package app.delink

interface DeLinkSheetListener {
    fun onScrolled(dx: Int, dy: Int)
    /**
     * Reports a move with the item's previous and new positions.
     */
    fun onItemMoved(from: Int, to:Int)
    fun onConfirm()
    fun onDismiss()

    /** A linked account whose status is not valid was tapped; nothing more happens by default. */
    fun onInvalidAccountSelected() {}

    /** A valid linked account was tapped (its prescriptions open); nothing more happens by default. */
    fun onValidAccountSelected() {}
}
