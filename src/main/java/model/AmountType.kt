/*
 * Maps the two amount kinds to the one-letter codes Q and D.
 */
package model

enum class AmountType(val type: String) {
    QUANTITY("Q"), DOLLAR("D");

    companion object
}
