/*
 * Posts each emitted item to the view model's errorLive after casting it to Throwable.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.CareRemindersViewModel
import io.reactivex.rxjava3.functions.Consumer

class CareRemindersErrorConsumer2<T : Any> (
    val viewModel: CareRemindersViewModel
) : Consumer<T>{
    override fun accept(it: T) {
        viewModel.errorLive.postValue(it as Throwable)
    }
}
