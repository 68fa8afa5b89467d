/*
 * Lists three availability states as a plain enum with no members.
 */
package app.product

enum class Availability {
    AVAILABLE, LIMITED_STOCK, UNAVAILABLE, ;
}
