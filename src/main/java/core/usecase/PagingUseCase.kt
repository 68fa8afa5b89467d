/*
 * Loads one page by index; execute calls reset before building each flow.
 */
package core.usecase

import paging.Page

interface PagingUseCase<T, R> {
    fun reset()
    suspend fun executePage(pageIndex: Int, input: T): Result<Page<R>>
}
