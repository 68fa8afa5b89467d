/*
 * Casts any value to UIState; throws for values that are not one.
 */
package app.flow.util

import app.ui2.UIState

internal val ToUiStateMapper: (Any?) -> UIState =
    { it as UIState }
