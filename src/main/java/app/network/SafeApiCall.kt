package app.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a Retrofit call and hands back its outcome as a Result: the body of a successful response,
 * else the HttpException of the failed response or the exception the call threw.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    val body = response.body()
    if (response.isSuccessful && body != null) Result.success(body) else Result.failure(HttpException(response))
} catch (e: Exception) {
    Result.failure(e)
}
