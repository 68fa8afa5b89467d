package app.productdetails

import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import core.usecase.invokeWithInput
import kotlinx.coroutines.flow.update

/**
 * Continuation that loads coupon details by ID and updates the UI state.
 *
 * @param couponId Unique identifier of the coupon to fetch.
 * @property run Executes the use case and, on success, assigns the result
 *           to the view model's UI state.
 */
class GetCouponContinuation(private val viewModel: ProductDetailsViewModel, private val couponId: String) {

    /**
     * Failure is ignored on purpose, leaving the current UI state untouched.
     */
    suspend fun run(){
        // Call the repository (or use case) to fetch coupon details.
        val result = viewModel.couponRepository.invokeWithInput(couponId)

        // Only update state when the request succeeded.
        result.onSuccess { coupon ->
            // Update the UI state with the fetched coupon.
            viewModel.uiState.update { coupon }
        }
    }


}
