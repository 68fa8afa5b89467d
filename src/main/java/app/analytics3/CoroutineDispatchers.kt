/*
 * Exposes kotlinx Dispatchers.Main as a static field read at object initialization.
 */
package app.analytics3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineDispatchers {
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main
}
