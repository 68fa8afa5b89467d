package core.usecase

/**
 * Turns one input value into a result of another type.
 */
interface Mapper<T, R> {

    fun map(input: T): R
}

/**
 * Runs a mapper that takes no input, as `getAuthStatus()`.
 */
operator fun <R> Mapper<Unit, R>.invoke(): R = map(Unit)
