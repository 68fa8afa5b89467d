/*
 * Forwards a non-null throwable to sessionErrorEvent; a null value is ignored, so the earlier
 * value stays.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.PharmacyViewModel
import io.reactivex.rxjava3.functions.Consumer

class ErrorForwarder(private val viewModel: PharmacyViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        val throwable = t as Throwable?
        if (throwable != null) {
            viewModel.sessionErrorEvent.value = throwable
        }
    }
}
