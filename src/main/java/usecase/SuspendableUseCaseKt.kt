/*
 * Shortcuts for a SuspendableAction: call with no argument for Unit input, or through
 * invokeWithInput.
 */
package usecase

import core.usecase.SuspendableAction

suspend inline operator fun <R> SuspendableAction<Unit, R>.invoke(): Result<R> {
    return invoke(Unit)
}

suspend inline fun <T, R> SuspendableAction<T, R>.invokeWithInput(input: T): Result<R> {
    return invoke(input)
}
