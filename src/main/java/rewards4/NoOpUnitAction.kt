package rewards4

/**
 * Default callback that does nothing.
 */
val noOpUnitAction: () -> Unit = {}
