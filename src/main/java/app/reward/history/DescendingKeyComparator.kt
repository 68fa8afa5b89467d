package app.reward.history

import rewards.history.BonusTransHistoryDataList

internal class DescendingKeyComparator<T> : Comparator<Any> {

    /**
     * Reversed sort order against the value based on the key.
     *
     * This is reversal of ascending
     *
     * @param item1 The Object to be compared.
     * @param item2 The Object to be compared.
     * @return negative int if item1 later, 0 if equal, positive if item1 earlier.
     */
    override fun compare(item1: Any, item2: Any): Int {
        // Swapping the arguments reverses the ascending order, so null dates sort last.
        return compareValues(
            (item2 as BonusTransHistoryDataList).date,
            (item1 as BonusTransHistoryDataList).date
        )
    }
}
