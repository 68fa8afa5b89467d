/*
 * For each session, launches a coroutine in the view model's scope. It builds an auto-conversion
 * request from the session id and asks the repository to enable conversion and convert points. The
 * result is written back to the view model: the converted figures on a SUCCESS response with data,
 * null otherwise, and the error on failure.
 */
package app.rewards.bonuscash

import androidx.lifecycle.viewModelScope
import com.eldenex.core.signup.Session
import com.eldenex.entity.bonuscash.AutoConvertedRewardsPointsData
import com.eldenex.logic.bonuscash.RewardsViewModel
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

class SessionCollector(
    private val viewModel: RewardsViewModel,
) : Consumer<Session> {

    /**
     * Fixed at true, so every request asks to enable auto conversion.
     */
    private val isAutoConversionEnabled: Boolean = true

    override fun accept(session: Session) {
        viewModel.viewModelScope.launch {
            val autoConversionRequest =
                RewardsViewModel.buildAutoConversionRequest(
                    viewModel,
                    session.sessionId,
                    isAutoConversionEnabled,
                )
            val result = viewModel.autoConversionRepository.enablePointsConversionAndConvertPoints(autoConversionRequest)
            // Cleared before either branch, so both success and failure leave loading false.
            viewModel.loading.value = false
            result.onSuccess { response ->
                if (response.status == "SUCCESS" && response.data != null) {
                    val data = response.data
                    val autoConverts = AutoConvertedRewardsPointsData(
                        data?.autoPointConversionFlag,
                        data?.convertedRewardsPoints,
                        data?.currentRewardsPoints,
                        data?.currentBonusCash,
                        data?.convertedBonusCash,
                    )
                    viewModel.autoConvertedRewards.value = autoConverts
                } else {
                    // A non-SUCCESS status or missing data clears any earlier result instead of
                    // keeping it.
                    viewModel.autoConvertedRewards.value = null
                }
            }.onFailure { err ->
                viewModel.loading.value = false
                viewModel.errorEvent.value = err
            }
        }
    }
}
