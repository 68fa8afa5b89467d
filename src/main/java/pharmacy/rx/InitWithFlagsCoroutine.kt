package pharmacy.rx

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import kotlinx.coroutines.flow.first
import usecase.observeFeatureFlag

/**
 * Initializes the view model with feature flags.
 *
 * This method reads the mobile new RX API flag into the prescription data type
 * and the ACR script level enrollment flag into the enrollment state of the view model.
 */
suspend fun InitWithFlagsCoroutine(
    viewModel: RxMyPrescriptionViewModel
) {
    // Only the first value is read, and a null flag counts as false.
    viewModel.isFilterActive = observeFeatureFlag(viewModel.featureFlags, FeatureFlag.MOBILE_NEW_RX_API).first() == true
    viewModel.isSortedAscending = observeFeatureFlag(viewModel.featureFlags, FeatureFlag.ENABLE_ACR_SCRIPT_LEVEL_ENROLLMENT).first() == true
}
