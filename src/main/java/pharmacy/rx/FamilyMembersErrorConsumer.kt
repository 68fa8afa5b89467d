/*
 * Logs the message of an emitted Throwable under the Manage Family Members tag. A throwable with a
 * null message is not logged, and no view model state changes.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel
import io.reactivex.rxjava3.functions.Consumer

class FamilyMembersErrorConsumer<T : Any>(
    val viewModel: ZalvaZoMembersViewModel
): Consumer<T> {
    override fun accept(t: T) {
        val error = (t as Throwable).message
        error?.let {
            viewModel.apply {
                logger.logFormatted("Manage Family Members", "Manage Family Members $error")
            }
        }
    }
}
