/*
 * Sort directions, each carrying its own name as its string value; for example, ASC.value is
 * "ASC".
 */
package app.product

enum class SortOrder(val value: String) {
    ASC("ASC"), DESC("DESC")
}
