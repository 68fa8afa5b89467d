/*
 * Submits a family-member link request by choosing the adult or the minor path from the date of
 * birth. The chosen view-model coroutine then runs in viewModelScope, and invoke returns without
 * waiting for it. Its function type is the same as that of NoOpSixStringHandler and
 * NoOpThreeStringHandler.
 */
package app.linkaccount

import androidx.lifecycle.viewModelScope
import com.eldenex.feature.authentication.viewmodel.LinkAdultsAccountCoroutine
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel
import com.eldenex.feature.authentication.viewmodel.LinkMinorAccountCoroutine
import kotlinx.coroutines.launch

class LinkFamilyMemberSubmitHandler(
    private val viewModel: LinkFamilyMemberViewModel,
) : (String, String, String, String?, String?, String?) -> Unit {
    /**
     * The three nullable arguments are passed on unchanged and in the same order to whichever
     * coroutine runs.
     */
    override fun invoke(firstName: String, lastName: String, dateOfBirth: String, arg3: String?, arg4: String?, arg5: String?) {
        // The branch comes from isMinor on the submitted date itself and does not read the
        // isMinorAccount flag that DobChangedHandler keeps in state.
        if (!LinkFamilyMemberViewModel.isMinor(dateOfBirth)) {
            // viewModelScope cancels this request if the view model is cleared before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.LinkAdultsAccountCoroutine(
                    firstName,
                    lastName,
                    dateOfBirth,
                    arg3,
                    arg4,
                    arg5,
                )
            }
        } else {
            // The minor path gets exactly the same arguments as the adult path; only the coroutine
            // called differs.
            viewModel.viewModelScope.launch {
                viewModel.LinkMinorAccountCoroutine(
                    firstName,
                    lastName,
                    dateOfBirth,
                    arg3,
                    arg4,
                    arg5,
                )
            }
        }
    }
}
