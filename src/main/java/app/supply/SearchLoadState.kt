package app.supply

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.eldenex.feature.shop.app.viewmodel.CatalogSearchResultViewModel
import kotlinx.coroutines.flow.update

/**
 * Mirrors the result pages' refresh state into the search screen's state: loading while the first page loads,
 * and the failure when it fails (cleared on the next load).
 */
@Composable
fun SearchLoadStateHandler(loadStates: LoadStates, viewModel: CatalogSearchResultViewModel) {
    val refresh = loadStates.refresh
    LaunchedEffect(refresh) {
        viewModel.mutableState.update {
            it.copy(isLoading = refresh is LoadState.Loading, error = (refresh as? LoadState.Error)?.error)
        }
    }
}
