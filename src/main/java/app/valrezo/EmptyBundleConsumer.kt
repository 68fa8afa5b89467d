/*
 * A Bundle callback that ignores its argument and has no effect.
 */
package app.valrezo

import android.os.Bundle

internal object EmptyBundleConsumer: (Bundle) -> Unit {

    override fun invoke(
        bundle: Bundle
    ) {
    }
}
