package app.cards

import androidx.recyclerview.widget.RecyclerView
import app.core.AppFeature

/**
 * Base for a card entry: its primary and secondary data, its card type and its index.
 */

abstract class CardItem<PrimaryInfo, SecondaryInfo, VH : RecyclerView.ViewHolder>
constructor(
    @JvmField
    val primary: PrimaryInfo,
    @JvmField
    val secondary: SecondaryInfo,
    val cardType: AppFeature
) {
    /**
     * Mutable and 0 by default; set after construction.
     */
    @JvmField
    var index: Int = 0

    /**
     * Receives the holder untyped, so implementations cast it to their own holder type.
     */
    abstract fun bind(holder: RecyclerView.ViewHolder)
}
