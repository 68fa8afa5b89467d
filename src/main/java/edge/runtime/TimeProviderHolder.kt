/*
 * Keeps the given TimeProvider as an internal read-only property; the class declares no body or
 * methods.
 */
package edge.runtime

import agent.events.EventDispatcher
import android.app.Application
import com.adobe.marketing.mobile.edge.identity.o_2
import time.TimeProvider

internal class TimeProviderHolder(
    internal val timeProvider: TimeProvider,
    application: Application,
    dispatcher: EventDispatcher,
    identityExtension: o_2
)
