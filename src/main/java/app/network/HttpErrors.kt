package app.network

import retrofit2.HttpException

/** The text to show for a failed HTTP call: the server's error body when it sent one, else the status message. */
fun messageOf(exception: HttpException): String =
    exception.response()?.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: exception.message()
