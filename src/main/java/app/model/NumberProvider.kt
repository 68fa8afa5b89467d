/*
 * Exposes one read-only integer for implementers to supply.
 */
package app.model

interface NumberProvider {

    val number: Int
}
