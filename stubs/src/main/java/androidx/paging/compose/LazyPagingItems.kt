// Stand-in for androidx.paging:paging-compose: the registry serves it only at versions (3.4.0+) that need
// Compose 1.9 and paging 3.4 throughout, which are not served together with this build's Compose 1.7.6.
// Holds the members the app calls; the paging work itself is paging-common's PagingDataPresenter.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The pages of a [PagingData] flow as Compose state: the loaded items and the load states. */
class LazyPagingItems<T : Any> internal constructor(private val source: Flow<PagingData<T>>) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            items = snapshot().items
        }
    }

    private var items by mutableStateOf(emptyList<T>())

    /** Refresh, prepend and append states of the source (and mediator, if any). */
    var loadState by mutableStateOf(
        CombinedLoadStates(
            LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false),
            LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false)),
        )
    )
        private set

    val itemCount: Int get() = items.size

    /** The item at [index]; reading it tells the presenter which page is in view, so the next page loads. */
    operator fun get(index: Int): T? {
        presenter[index]
        return items.getOrNull(index)
    }

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    internal suspend fun collect() {
        kotlinx.coroutines.coroutineScope {
            launch { presenter.loadStateFlow.filterNotNull().collect { loadState = it } }
            source.collectLatest { presenter.collectFrom(it) }
        }
    }
}

/** Collects this flow for as long as the caller is composed. */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val pagingItems = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(pagingItems) { pagingItems.collect() }
    return pagingItems
}
