/*
 * Exposes the registry holder's current value as a no-argument function, read fresh on each call.
 */
package edge.runtime

import startup2.ActivityRegistryHolder

internal class HubStateProvider(
    private val hub: ActivityRegistryHolder
) : () -> Any? {
    override fun invoke(): Any? = hub.current
}
