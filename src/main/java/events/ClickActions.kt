package events

import analytics.ClickType

/** One click a screen hands to whoever handles it (a view model's click event). */
data class ClickActions(val type: ClickType) {
    companion object {
        fun of(type: ClickType) = ClickActions(type)
    }
}
