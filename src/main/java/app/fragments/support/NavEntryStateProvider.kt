package app.fragments.support

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Initializer for saveable state that creates a mutable Int holding the graph's start destination
 * id, with structural equality so assigning an equal id records no change.
 */
class NavEntryStateProvider(val navController: NavController): Function0<Any> {

  override operator fun invoke(): Any {
    return mutableStateOf(navController.graph.findStartDestination().id, structuralEqualityPolicy())
  }
}
