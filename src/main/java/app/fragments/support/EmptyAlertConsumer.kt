/*
 * Accepts every Placeholder value and ignores it, since accept does nothing.
 */
package app.fragments.support

import app.registry.Placeholder
import io.reactivex.rxjava3.functions.Consumer

internal object EmptyAlertConsumer : Consumer<Placeholder> {
    override fun accept(t: Placeholder) = Unit
}
