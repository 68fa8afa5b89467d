package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Loads pages by number, starting at 1, through [loadPage]; a page past the last one (or an empty
 * page) ends the list, and a failed page becomes an error result.
 */
class GenericPagingSource<R : Any>(
    private val loadPage: suspend (Int) -> Result<Page<R>>
) : PagingSource<Int, R>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, R> {
        val pageIndex = params.key ?: 1
        return loadPage(pageIndex).fold(
            onSuccess = { page ->
                val last = maxOf(page.currentPage, pageIndex)
                LoadResult.Page(
                    data = page.data,
                    prevKey = if (pageIndex > 1) pageIndex - 1 else null,
                    nextKey = if (page.data.isEmpty() || last >= page.totalPages) null else last + 1
                )
            },
            onFailure = { LoadResult.Error(it) }
        )
    }

    override fun getRefreshKey(state: PagingState<Int, R>): Int? = null
}
