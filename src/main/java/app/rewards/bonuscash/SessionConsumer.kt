/*
 * Rx consumer that takes a Session and launches a view-model coroutine to set the points
 * auto-conversion flag. A SUCCESS response leads to bonus-cash conversion; an ERROR status or a
 * failed result publishes error events. Loading is cleared once the call returns.
 */
package app.rewards.bonuscash

import androidx.lifecycle.viewModelScope
import com.eldenex.core.signup.Session
import com.eldenex.entity.request.RewardsPointsConversionRequest
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RewardsPointsConversionResponse
import com.eldenex.logic.bonuscash.RewardsViewModel
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer

class SessionConsumer<T : Any>(
    private val viewModel: RewardsViewModel,
    private val points: Int?
) : Consumer<T> {
    override fun accept(t: T) {
        val session = t as Session
        viewModel.viewModelScope.launch {
            // A null points count is sent as 0.
            val result = viewModel.autoConversionRepository.setConversionFlag(
                RewardsPointsConversionRequest(
                    rewardsPoints = points ?: 0,
                    serviceToken = session.sessionId ?: "",
                    sourceChannel = "M"
                )
            )

            viewModel.loading.value = false

            // The wrapper is null when the call failed, so the SUCCESS branch is then skipped.
            val raResponseWrapper =
                result.getOrNull() as RAResponseWrapper<RewardsPointsConversionResponse>?

            if (raResponseWrapper?.status == "SUCCESS") {
                raResponseWrapper.data?.run {
                    viewModel.apply {
                        // Converts using the response's convertedBonusCash with Amazon selected;
                        // if data is null, nothing is converted but the coroutine still returns.
                        convertPointsToBonusCash(
                            isAmazonSelected = true, bonusCashSelectedAmount = convertedBonusCash,
                        )
                    }
                }
                viewModel.loading.value = false
                return@launch
            }
            // A failed result can emit two error events: first one with a null message, then the
            // exception itself below.
            if ((raResponseWrapper?.status == "ERROR" || result.isFailure)) {
                viewModel.errorEvent.value = Throwable(message = raResponseWrapper?.errorMessage)
            }
            result.exceptionOrNull()?.let {
                viewModel.errorEvent.value = it
            }

            viewModel.loading.value = false
        }
    }
}
