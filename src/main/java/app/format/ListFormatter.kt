package app.format

interface ListFormatter {

    /**
     * Turns a list of any element type into a single string.
     */
    fun format(list: List<*>): String
}
