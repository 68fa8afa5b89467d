package rewards4

/**
 * Default two-argument callback that ignores both values.
 */
val noOpTwoArgAction: (Int, Int) -> Unit = { _, _ -> }
