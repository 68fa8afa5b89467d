/*
 * Turns a PagingUseCase into a Paging flow. It resets once, then builds a Pager of page size 10
 * that loads pages through executePage.
 */
package core.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import paging.GenericPagingSource
fun <T : Any, R : Any> PagingUseCase<T, R>.execute(input: T): Flow<PagingData<R>> {
    reset()

    val config = PagingConfig(
        pageSize = 10
    )

    // Pager asks for a fresh source on each invalidation, so this is a factory; every source
    // reuses the same input.
    val pagingSourceFactory = {
        GenericPagingSource { pageIndex ->
            executePage(
                pageIndex = pageIndex,
                input = input
            )
        }
    }

    return Pager(config, pagingSourceFactory = pagingSourceFactory).flow
}
