/*
 * An opportunity handler that returns without acting on its argument.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity

internal object NoOpOpportunityListener : (CareOpportunity) -> Unit {
    override fun invoke(it: CareOpportunity) {

    }
}
