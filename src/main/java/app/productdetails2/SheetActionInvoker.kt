package app.productdetails2

import kotlinx.coroutines.Job

/**
 * Simple callback that invokes the supplied action.
 */
class SheetActionInvoker(
    private val action: () -> Job
) : () -> Unit {
    /**
     * Adapts the Job-returning action to a plain callback; the Job is dropped.
     */
    override fun invoke() {
        action()
    }
}
