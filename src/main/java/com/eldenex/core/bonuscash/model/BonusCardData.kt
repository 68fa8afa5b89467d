package com.eldenex.core.bonuscash.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

/**
 * Expandable group for a bonus card.
 * param mytitle  displayed as the title of the group
 * param list  the child items shown when the group is expanded
 */
class BonusCardData(
    mytitle: String, //header value
    cost: String,
    date: String,
    store: String,
    expireDays: String,
    amount: Int,
    list: List<BonusListData>?, //child values
    id: Int
) : ExpandableGroup<BonusListData>(mytitle, list) {
    var mytitle: String = mytitle
    var cost: String = cost
    var date: String = date
    var store: String = store
    var expireDays: String = expireDays
    var amount: Int = amount
    var id: Int = id

    /**
     * Equality and hashCode use only id. Since id is a var, changing it changes the hash of a card
     * already held in a hash set or map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusCardData) return false
        return when {
          id != other.id -> false
          else -> true
      }
    }

    override fun hashCode(): Int {
        return id
    }
}
