/*
 * Orders BonusTransHistoryDataList items by date, oldest first; compareValues puts null dates
 * first, and other item types fail the cast.
 */
package app.reward.history

import rewards.history.BonusTransHistoryDataList

internal class AscendingKeyComparator<T> : java.util.Comparator<Any> {

    override fun compare(item1: Any, item2: Any): Int {
        return compareValues(
            (item1 as BonusTransHistoryDataList).date,
            (item2 as BonusTransHistoryDataList).date
        )
    }
}
