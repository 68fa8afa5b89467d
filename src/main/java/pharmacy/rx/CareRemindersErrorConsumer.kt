/*
 * Handles an error from the care reminders stream: it switches the loading flag off, then posts
 * the value as a throwable to errorLive.
 */
package pharmacy.rx

import io.reactivex.rxjava3.functions.Consumer
import com.eldenex.logic.pharmacy.CareRemindersViewModel

internal class CareRemindersErrorConsumer<T : Any> constructor(private val careRemindersViewModel: CareRemindersViewModel) : Consumer<T> {

    override fun accept(t: T) {
        careRemindersViewModel.loadingState.value = false
        (t as Throwable?)?.let {
            careRemindersViewModel.errorLive.value = it
        }
    }
}
