package com.eldenex.mvp.store

import com.eldenex.android.R

/** The background a store card is drawn on: the chosen store stands out from the others. */
enum class StoreCardStyle(val backgroundColor: Int) {
    SELECTED(R.color.store_card_selected),
    PLAIN(R.color.store_card_plain)
}
