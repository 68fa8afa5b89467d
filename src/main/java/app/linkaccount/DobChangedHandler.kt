/*
 * Recomputes whether the account is a minor from a newly entered date of birth and writes only
 * that flag into the view model's state. It retries the compare-and-set until no other update
 * slipped in between the read and the write.
 */
package app.linkaccount

import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel

class DobChangedHandler(
    private val viewModel: LinkFamilyMemberViewModel,
) : (String) -> Unit {
    override fun invoke(dob: String) {
        do {
            val oldState = viewModel.state.value
            val newState = oldState.copy(
                isMinorAccount = LinkFamilyMemberViewModel.isMinor(dob),
            )
        } while (!viewModel.state.compareAndSet(oldState, newState))
    }
}
