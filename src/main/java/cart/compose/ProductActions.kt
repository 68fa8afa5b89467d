package cart.compose

/**
 * Actions for a single cart item row.
 */
data class ProductActions(
    val onSelected: () -> Unit = NoOpAction,
    val onQuantityChanged: (Int) -> Unit = NoOpIntAction,
    val onDeleteClicked: () -> Unit = NoOpDeleteAction,
    val onCancelDeleteClicked: () -> Unit = NoOpCancelAction,
    val onSaveForLaterClicked: () -> Unit = NoOpSaveForLaterAction,
)
