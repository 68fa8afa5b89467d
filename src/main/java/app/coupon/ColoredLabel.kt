package app.coupon

/**
 * Items that expose a color and a display name.
 *
 * @property color Color of the item.
 * @property displayName Identifier of the item's display name.
 */
interface ColoredLabel {
    /**
     * Both are plain Int values with no range or validity check here.
     */
    val color: Int
    val displayName: Int
}
