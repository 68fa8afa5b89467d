package core.usecase

/**
 * Turns one input value into a result of another type.
 */
interface Mapper<T, R> {

    fun map(input: T): R
}
