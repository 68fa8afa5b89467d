/*
 * Fixed search radii in ascending order; next steps to the following larger one.
 */
package app.localstore2

enum class SearchRadius(val radius : Int) {
    FIVE(5),
    TEN(10),
    FIFTEEN(15),
    TWENTY_FIVE(25),
    FIFTY(50);

    /**
     * Returns null at FIFTY, the largest radius.
     */
    fun next(): SearchRadius? {
        return when (this) {
            FIVE -> TEN
            TEN -> FIFTEEN
            FIFTEEN -> TWENTY_FIVE
            TWENTY_FIVE -> FIFTY
            FIFTY -> null
        }
    }
}
