/*
 * Groups the three family-row click callbacks, each defaulting to a no-op.
 */
package app.zalvazo

data class ZalvaZoItemClick(
    val onViewFamilyClick: () -> Unit = {},
    val onAddFamilyClick: () -> Unit = {},
    val onAccessFamilyClick: () -> Unit = {}
)
