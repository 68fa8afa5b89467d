/*
 * Use case that returns start-up details and reuses the cached copy when one exists instead of
 * forcing a refresh.
 */
package app.startup

import core.usecase.SuspendableAction
import startup.StartUpDetails

class GetStartUpDetails(
    private val startUpRepository: StartUpRepository,
) : SuspendableAction<Unit, StartUpDetails> {
    override suspend fun invoke(input: Unit): Result<StartUpDetails> {
        return execute()
    }

    suspend fun execute(): Result<StartUpDetails> {
        return startUpRepository.fetchStartUpDetails(forceRefresh = false)
    }
}
