package app.flow.util

import app.ui2.Marker

/**
 * Unchecked cast; a value that is not a Marker throws ClassCastException.
 */
internal val ToUiStateMapper: (Any?) -> Marker =
    { it as Marker }
