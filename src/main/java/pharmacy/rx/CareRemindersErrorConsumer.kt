package pharmacy.rx

import app.functions.ValueConsumer
import com.eldenex.logic.pharmacy.CareRemindersViewModel

internal class CareRemindersErrorConsumer<T> constructor(private val careRemindersViewModel: CareRemindersViewModel) : ValueConsumer<T> {

    override fun accept(t: T) {
        // Loading is cleared first, so it is reset even when the value is null and no error is
        // posted.
        careRemindersViewModel.loadingState.value = false
        (t as Throwable?)?.let {
            careRemindersViewModel.errorLive.value = it
        }
    }
}
