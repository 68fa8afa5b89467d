package app.startup

import core.usecase.SuspendableAction

/**
 * Reads the app disabled flag from freshly refreshed start up details.
 *
 * Returns:
 * - true: the flag is "y"
 * - false: the flag is "n"
 * - null: the flag is missing or has another value
 */
class CheckUpdate(
    private val startUpRepository: StartUpRepository,
) : SuspendableAction<Unit, Boolean?> {
    override suspend fun invoke(input: Unit): Result<Boolean?> {
        return execute()
    }

    suspend fun execute(): Result<Boolean?> {
        // Always forces a refresh. A repository failure is passed through unchanged; a parse
        // exception becomes a failure too.
        return startUpRepository.fetchStartUpDetails(forceRefresh = true).fold(
            onSuccess = { startUpDetails ->
                try {
                    val isDisabled =
                        startUpDetails.appDisabled?.let { status ->
                            when {
                                // Matching ignores case, so both "Y" and "y" mean disabled.
                                status.equals("y", ignoreCase = true) -> true
                                status.equals("n", ignoreCase = true) -> false
                                else -> null
                            }
                        }
                    Result.success(isDisabled)
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            },
            onFailure = { error ->
                Result.failure(error)
            }
        )
    }
}
