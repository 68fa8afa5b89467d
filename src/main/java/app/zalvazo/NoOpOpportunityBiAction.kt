/*
 * Ignores both the opportunity and the completion callback, never calling it.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity

internal object NoOpOpportunityBiAction : (CareOpportunity, () -> Unit) -> Unit {
    override fun invoke(it: CareOpportunity, callback: () -> Unit) {

    }
}
