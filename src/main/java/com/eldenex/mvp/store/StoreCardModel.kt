package com.eldenex.mvp.store

import com.eldenex.core.localriteaid.Store

/** A store as a card shows it, with the card's expanded, editable and selectable states. */
class StoreCardModel(var store: Store?) {
    var expanded = false
    var editable = true
    var selectable = true
}
