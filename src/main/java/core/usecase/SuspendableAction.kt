/*
 * Suspending action that reports success or failure as a Result.
 */
package core.usecase

interface SuspendableAction<T, R> {

    suspend operator fun invoke(input: T): Result<R>
}
