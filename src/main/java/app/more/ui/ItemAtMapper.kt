/*
 * Maps each index to map(items[index]); an out-of-range index throws from the list lookup.
 */
package app.more.ui

class ItemAtMapper(val items: List<*>, val map: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return map(items[index])
    }
}
