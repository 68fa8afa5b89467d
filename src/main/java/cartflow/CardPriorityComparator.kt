/*
 * Sorts payment cards so that the card with the latest usage timestamp comes first.
 */
package cartflow

import app.cart2.CardInfo2

// Orders cards by descending lastUsedTimeStamp.
class CardPriorityComparator : Comparator<CardInfo2> {
    override fun compare(o1: CardInfo2, o2: CardInfo2): Int =
        compareValues(o2.lastUsedTimeStamp, o1.lastUsedTimeStamp)
}
