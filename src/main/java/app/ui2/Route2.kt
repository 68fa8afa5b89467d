/*
 * Because Route2 is sealed, only types in this module and package can implement it.
 */
package app.ui2

import androidx.annotation.VisibleForTesting

@VisibleForTesting
sealed interface Route2
