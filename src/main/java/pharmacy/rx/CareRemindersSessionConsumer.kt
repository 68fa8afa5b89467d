/*
 * Handles a successful emission from the care reminders stream: it casts the value to Session,
 * ends loading, then publishes the session through sessionLive.
 */
package pharmacy.rx

import io.reactivex.rxjava3.functions.Consumer
import com.eldenex.core.signup.Session
import com.eldenex.logic.pharmacy.CareRemindersViewModel

internal class CareRemindersSessionConsumer<T : Any> constructor(private val careRemindersViewModel: CareRemindersViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val session = t as Session
        careRemindersViewModel.loadingState.value = false
        careRemindersViewModel.sessionLive.value = session
    }
}
