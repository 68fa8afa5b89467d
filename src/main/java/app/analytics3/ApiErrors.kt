/*
 * Stateless helpers that share no state: writing an ApplyBonusCashToCartMutation's fields as JSON,
 * turning failed HTTP and network calls into user-facing text on a MessageState, and small
 * utilities for logging, awaiting a Task, creating bitmaps and checking corners. Error handling
 * starts in mapError, which branches on the throwable type and, for any HTTP status other than
 * 404, calls getErrorMessage to pull a message from the response's error body. Every method is a
 * JvmStatic member of one object, so calls need no setup or order.
 */
package app.analytics3

import app.cart.mutation.ApplyBonusCashToCartMutation
import app.core.MessageState
import app.errors.ApiException
import app.errors.ErrorReporter
import app.geometry.CornerRadii
import app.geometry.RoundRect
import app.graphics.BitmapConfigs
import app.graphics.ImageBitmap
import app.graphics.NativeBitmaps
import app.graphics.colorspace.ColorSpaces
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.ResponseAdapter
import app.graphql.json.JsonWriter
import app.tasks.Task
import app.tasks.coroutines.ContinuationListener
import app.tasks.coroutines.DirectExecutor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eldenex.android.R
import com.eldenex.entity.HttpError
import com.eldenex.entity.response.TEldeNexResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

object ApiErrors : ResponseAdapter<ApplyBonusCashToCartMutation> {

    @JvmStatic
    @Throws(IOException::class)
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ApplyBonusCashToCartMutation
    ) {
        // Writes only name/value pairs in a fixed order, each through its matching scalar adapter,
        // so the enclosing JSON object is opened and closed outside this method.
        writer.name("cartId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.cartId)
        writer.name("bonusCashAmount")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.bonusCashAmount)
        writer.name("apply")
        Adapters.BooleanAdapter.write(writer, customScalarAdapters, value.apply)
    }

    @JvmStatic
    fun isAkamaiBlocked(result: Result<*>): Boolean {
        // Returns true only for a failed Result whose exception message contains the marker text;
        // a success, a null exception or a null message gives false.
        if (result.isFailure) {
            val ex = result.exceptionOrNull()
            if (ex?.message?.contains("AkamaiGHost") == true)
                return true
        }
        return false
    }

    @JvmStatic
    fun getErrorMessage(exception: HttpException): String? {
        var responseExceptionMsg: String? = null
        // The body is read before any branching; a missing response, a missing body or a read
        // failure all end in null.
        try {
            responseExceptionMsg = exception.response()!!.errorBody()!!.string()
        } catch (ex : Exception) {
            ex.printStackTrace()
            return null
        }
        return try {
            // For 410, 409 and 500 the body text goes to c with TEldeNexResponse's class and the
            // result's message is returned, which may be null; a throw here reaches the outer
            // catch, which returns the raw body text instead.
            if(exception.code() == HttpURLConnection.HTTP_GONE || exception.code() == HttpURLConnection.HTTP_CONFLICT || exception.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                val httpError = GsonBuilder().create().c(
                    TEldeNexResponse::class.java,
                    responseExceptionMsg
                )
                httpError?.message
            } else {
                // The error body can only be read once, so parse the text read above
                Result.runCatching {
                    responseExceptionMsg?.let {
                        Gson().c(HttpError::class.java, it)
                    }?.message
                }.getOrNull() ?: exception.message
            }

        }catch (ex : Exception) {
            ex.printStackTrace()
            responseExceptionMsg
        }

    }

    @JvmStatic
    fun mapError(detail: MessageState, e: Throwable) {
        when (e) {
            is HttpException -> {
                // A 404 only sets a fixed resource; any other status first stores
                // getErrorMessage's result as the title.
                if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    detail.progress = R.string.error_404
                } else {
                    // The tag pattern accepts quoted attribute values that contain '>', so '<a
                    // href="x>y">' counts as markup, as does '<html>' in any letter case.
                    val message = getErrorMessage(e)
                    detail.title = message
                    // Missing or HTML-like messages are replaced by a generic error
                    if (message == null || Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").matcher(message)
                            .find() || message.contains("<html>", ignoreCase = true)
                    ) {
                        detail.progress = R.string.error_unknown
                    }
                }
            }

            is UnknownHostException -> {
                // An unresolved host sets both iconRes and progress from the no-network resources.
                detail.iconRes = R.string.error_no_network_title
                detail.progress = R.string.error_no_network
            }

            is ApiException -> {
                // A message containing '<html>' in any case gets the generic resource; any other
                // message, including null, becomes the title.
                if (e.message?.contains("<html>", ignoreCase = true) == true) {
                    detail.progress = R.string.error_unknown
                } else {
                    detail.title = e.message
                }
            }

            else -> {
                // Any other throwable, including IOExceptions other than UnknownHostException,
                // gets the generic resource.
                detail.progress = R.string.error_unknown
            }
        }
    }

    @JvmStatic
    fun hasUniformCorners(rect: RoundRect): Boolean {
        // True only when all eight radius components equal the top-left x radius: every corner at
        // (8, 8) passes, while top-left (8, 8) with bottom-right (8, 4) fails.
        return CornerRadii.x(rect.topLeft) == CornerRadii.y(rect.topLeft) && CornerRadii.x(rect.topLeft) == CornerRadii.x(rect.topRight) && CornerRadii.x(rect.topLeft) == CornerRadii.y(rect.topRight) && CornerRadii.x(rect.topLeft) == CornerRadii.x(rect.bottomRight) && CornerRadii.x(rect.topLeft) == CornerRadii.y(rect.bottomRight) && CornerRadii.x(rect.topLeft) == CornerRadii.x(rect.bottomLeft) && CornerRadii.x(rect.topLeft) == CornerRadii.y(rect.bottomLeft)
    }

    @JvmStatic
    fun logError(str: String) {
        // Sends one event whose name and sole parameter key are both err_library, carrying the
        // given text.
        val hashMap = hashMapOf<String, String>()
        hashMap["err_library"] = str
        ErrorReporter.logEvent("err_library", hashMap)
    }

    @JvmStatic
    suspend fun awaitTask(task: Task<*>): Any? {
        // A finished task resolves without suspending: its exception is checked before the cancel
        // flag, then cancellation throws, and only then is the result returned.
        if (task.isComplete) {
            val exception = task.exception
            if (exception != null) {
                throw exception
            } else if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                return task.result
            }
        } else {
            // Otherwise the coroutine suspends and hands its continuation to a
            // ContinuationListener registered for the task's completion on
            // DirectExecutor.INSTANCE.
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE, ContinuationListener(continuation))
            }
        }
    }

    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Int): ImageBitmap {
        BitmapConfigs.toBitmapConfig(config)
        // Wraps a native bitmap of the given size and config, created with the flag true and
        // ColorSpaces.Default.
        return ImageBitmap(
            NativeBitmaps.createBitmap(
                width,
                height,
                config,
                true,
                ColorSpaces.Default
            )
        )
    }
}
