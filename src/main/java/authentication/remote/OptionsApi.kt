/*
 * Suspending check of option strings that gives a Boolean or a failure in a Result.
 */
package authentication.remote

interface OptionsApi {

    suspend fun checkOptions(options: List<String>): Result<Boolean>

}
