/*
 * True when this destination or any parent graph has the id.
 */
package app.flow.util

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

infix fun NavDestination.hasDestinationId(id: Int) =
    hierarchy.any { it.id == id }
