package api.response

abstract class BaseApiResponse<T> {
    abstract val payload: T?

    open val status: String?
        get() = null
    open val apiStatus: APIResponseStatus?
        get() = null

    abstract fun createException(): ApiException

    /**
     * Throws rather than returning null so callers always get a payload.
     */
    fun getDataOrThrow(): T {
        // A missing payload or an error/failure status is reported as an ApiException
        if (
            payload == null
            || status == "ERROR"
            || apiStatus?.status == "FAILURE"
        ) {
            throw createException()
        }

        // Safe here because the null case already threw above.
        return payload!!
    }

    /** The payload, read the way most callers read it; throws like [getDataOrThrow]. */
    @get:JvmName("readDataOrThrow")
    val dataOrThrow: T
        get() = getDataOrThrow()
}
