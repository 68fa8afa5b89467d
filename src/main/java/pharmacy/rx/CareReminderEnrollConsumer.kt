/*
 * Handles an emitted item without reading its value: it saves the session user with acrEnabled
 * set, then updates care opportunities for memberIds in the view model's coroutine scope, where
 * success runs onSuccess and failure posts the error to errorLive.
 */
package pharmacy.rx

import com.eldenex.logic.pharmacy.CareRemindersViewModel
import app.pharmacy.care.UpdateCareOpportunityAction
import usecase.invokeWithInput
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import androidx.lifecycle.viewModelScope

class CareReminderEnrollConsumer<T : Any>(
    val viewModel: CareRemindersViewModel,
    val memberIds: List<Int>,
    val onSuccess: () -> Unit
):Consumer<T> {

    override fun accept(it: T) {
        viewModel.apply {
            accountManager.sessionStorage.apply {
                val user = this.getUser()
                // The flag is saved before the update starts and is not reverted if the update
                // fails.
                user.acrEnabled = true
                saveUser(user)
            }
            viewModelScope.launch {
                pharmacyService.invokeWithInput(UpdateCareOpportunityAction.Params(memberIds)).fold(
                    { onSuccess.invoke() },
                    { error -> errorLive.postValue(error) }
                )
            }
        }
    }
}
