package pharmacy.rx

import app.functions.ValueConsumer
import com.eldenex.core.signup.Session
import com.eldenex.logic.pharmacy.CareRemindersViewModel

internal class CareRemindersSessionConsumer<T> constructor(private val careRemindersViewModel: CareRemindersViewModel) : ValueConsumer<T> {

    override fun accept(t: T) {
        // Casts without checking; a value that is not a Session throws before loading is cleared.
        val session = t as Session
        careRemindersViewModel.loadingState.value = false
        careRemindersViewModel.sessionLive.value = session
    }
}
