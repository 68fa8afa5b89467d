/*
 * Use case that forces a refresh of start-up details, which updates the cache. It discards the
 * details, returns a new Any on success and passes failures through.
 */
package app.startup

import core.usecase.SuspendableAction

class RefreshStartUpDetails(
    private val startUpRepository: StartUpRepository,
) : SuspendableAction<Unit, Any> {
    override suspend fun invoke(input: Unit): Result<Any> {
        return execute()
    }

    suspend fun execute(): Result<Any> =
        startUpRepository.fetchStartUpDetails(forceRefresh = true).fold(
            onSuccess = {
                runCatching {
                    Any()
                }
            },
            onFailure = { Result.failure(it) },
        )
}
