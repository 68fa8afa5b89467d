/*
 * An opportunity handler whose invoke has an empty body.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity

internal object NoOpOpportunityCallback : (CareOpportunity) -> Unit {
    override fun invoke(it: CareOpportunity) {
    }
}
