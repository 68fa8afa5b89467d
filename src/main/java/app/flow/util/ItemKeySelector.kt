/*
 * Returns the key string of an ExpandableListItem and ignores its item.
 */
package app.flow.util

val ItemKeySelector: (ExpandableListItem<*>) -> String = {
    it.key
}
