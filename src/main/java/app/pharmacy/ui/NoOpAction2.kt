/*
 * A single shared function that does nothing when invoked.
 */
package app.pharmacy.ui

import kotlin.jvm.internal.Lambda

object NoOpAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
