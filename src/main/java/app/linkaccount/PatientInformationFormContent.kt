/*
 * Composable lambda that draws the patient information fields by handing its captured flags,
 * states, view model and callbacks to PatientInfoFields. The composer comes from the caller, but
 * the incoming int argument is ignored in favour of the captured flags.
 */
package app.linkaccount

import app.message.ConnectPharmacyUiState
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel
import e0.ChangedFlags
import signin.state.LinkFamilyMemberState
import y1.Composer
import y1.MutableState

/**
 * The defaultFlags are passed through as they are, while changedFlags has bit 1 set before
 * conversion. For example, 6 becomes 7 and 7 stays 7.
 */
class PatientInformationFormContent(
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val showValidation: MutableState<Boolean>,
    private val formState: ConnectPharmacyUiState,
    private val uiState: LinkFamilyMemberState,
    private val viewModel: LinkFamilyMemberViewModel,
    private val onValueChange: (String) -> Unit,
    private val onSubmit: (String, String, String, String, String, String?) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * The second parameter is never read, and the captured changedFlags take its place.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Re-runs the form with the caller's flags, forcing recomposition
        PatientInfoFields(
            ChangedFlags.updateChangedFlags(changedFlags or 1),
            defaultFlags,
            composer,
            showValidation,
            formState,
            uiState,
            viewModel,
            onValueChange,
            onSubmit
        )
    }
}
