package core.usecase

/**
 * Loads results page by page; reset clears state before a fresh paging run.
 */
interface PagingUseCase<T, R> : Mapper<T, R> {
    fun reset()
    suspend fun executePage(pageIndex: Int, input: T): Result<R>
}
