package app.shop.search

import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import app.apierror.ApiException
import app.apierror.ErrorCategory
import app.ui.empty.RetryErrorScreen
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
import kotlinx.coroutines.flow.update
import androidx.paging.LoadStates
/**
 * Clears the loading flag when paging ends or fails, and shows a retry screen
 * for unknown or unhandled errors.
 */
@Composable
fun handleLoadState(
    loadState: LoadStates,
    viewModel: CatalogSearchResultViewModel
) {
    // Only the first matching branch runs, so an end-of-pagination state on prepend takes precedence
    // over an error on refresh.
    when {
        // The loading flag clears only when pagination has ended, not on every idle state.
        loadState.prepend is LoadState.NotLoading && (loadState.prepend as LoadState.NotLoading).endOfPaginationReached -> {
            viewModel.mutableState.update {
                it.copy(isLoading = false)
            }
        }
        loadState.refresh is LoadState.Error -> {
            viewModel.mutableState.update {
                it.copy(isLoading = false)
            }
            // Assumes every paging error is an ApiException; any other error type throws here.
            val exception = (loadState.refresh as LoadState.Error).error as ApiException

            // Other error categories only clear the loading flag and show nothing here.
            if (exception.type == ErrorCategory.UNKNOWN || exception.type == ErrorCategory.UNHANDLED) {
                RetryErrorScreen(
                    onRetry = {
                        viewModel.search()
                    }
                )
            }
        }
    }
}
