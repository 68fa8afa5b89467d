/*
 * Declares a contract for types that expose one read-only text label.
 */
package app.contract

interface Labeled {
    val label: String
}
