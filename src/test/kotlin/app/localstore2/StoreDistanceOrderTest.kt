package app.localstore2

import app.store.list.StoreEntry
import org.junit.Assert.assertEquals
import org.junit.Test

/** Find stores near me (job 79): the store list is ordered nearest first. */
class StoreDistanceOrderTest {
    // The store model is reached through StoreEntry.store so that its package is not spelled here.
    private val storeType = StoreEntry::class.java.getDeclaredField("store").type

    private fun store(number: Int, miles: Double): Any = storeType.getDeclaredConstructor().newInstance().also {
        storeType.getMethod("setStoreNumber", Int::class.javaPrimitiveType).invoke(it, number)
        storeType.getMethod("setMilesFromCenter", java.lang.Double::class.java).invoke(it, miles)
    }

    private fun numbers(stores: List<Any>) = stores.map { storeType.getMethod("getStoreNumber").invoke(it) }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun nearestStoreComesFirst() {
        val stores = listOf(store(1, 4.2), store(2, 0.8), store(3, 2.5))
        assertEquals(listOf(2, 3, 1), numbers(stores.sortedWith(StoreDistanceComparator as Comparator<Any>)))
        assertEquals(listOf(2, 3, 1), numbers(stores.sortedWith(DistanceAscComparator as Comparator<Any>)))
    }
}
