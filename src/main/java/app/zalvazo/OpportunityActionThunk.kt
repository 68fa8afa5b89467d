/*
 * Binds an opportunity to an action so that it can be run later with no arguments.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity

class OpportunityActionThunk(
    private val action: (CareOpportunity) -> Unit,
    private val opportunity: CareOpportunity
) : () -> Unit {
    override fun invoke() {
        action(opportunity)
    }
}
