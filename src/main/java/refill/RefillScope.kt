/*
 * Refill scopes, each with a string value; ALL is the only one.
 */
package refill

enum class RefillScope(val value : String) {
    ALL("ALL")
}
