package app.theme

/**
 * Position of a stored value among a picker's options, whose text may carry a label after " - "
 * ("07 - July" stands for "07"); -1 when none matches, so nothing is preselected.
 */
fun selectedIndexOf(value: String, options: List<String>): Int =
    options.indexOfFirst { it.split(" - ")[0] == value }
