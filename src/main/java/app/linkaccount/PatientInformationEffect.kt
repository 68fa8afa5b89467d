/*
 * Suspend effect that checks the link flag when it runs. If the flag is set, it starts the
 * coroutine that sends the patient-information link event. Nothing happens if the flag is false.
 */
package app.linkaccount

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel
import com.eldenex.feature.authentication.viewmodel.SendLinkFamilyInfoEventCoroutine
import wz.CoroutineScope
import wz.launch
import y1.MutableState

class PatientInformationEffect(
    private val shouldLinkState: MutableState<Boolean>,
    private val viewModel: LinkFamilyMemberViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldLinkState.value) {
            // The job is launched in viewModelScope, not in the passed scope, so cancelling the
            // effect's scope does not cancel it.
            viewModel.viewModelScope.launch(block = SendLinkFamilyInfoEventCoroutine(viewModel, null))
        }
    }
}
