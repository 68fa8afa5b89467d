/*
 * Orders BonusTransHistoryDataList items by date, newest first, with null dates last.
 */
package app.reward.history

import rewards.history.BonusTransHistoryDataList

internal class ReverseKeyComparator<T> : Comparator<Any> {

	override fun compare(item1: Any, item2: Any): Int {
		return compareValues(
			(item2 as BonusTransHistoryDataList).date,
			(item1 as BonusTransHistoryDataList).date
		)
	}
}
