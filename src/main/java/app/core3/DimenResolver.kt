/*
 * Holds unrelated companion-level helpers: rethrowing and reporting errors, a short CPU timing
 * probe, collection and saver builders, string formatting, URL checks and a Compose dimension
 * conversion. The helpers keep no state except a few mutable companion fields, two of which
 * resetEventValues clears. Errors are either rethrown as they are, wrapped, or turned into a JSON
 * record whose message and stack trace are capped in size.
 */
package app.core3

import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.apierror.ApiException
import app.assurance.FailedCompletionException
import app.assurance.FailedErrorHandlerException
import app.assurance.MultipleFailuresException
import app.assurance.UnhandledErrorException
import app.builders.HashSetBuilder
import app.cart3.CategoryFragment
import app.collections.Capacities
import app.collections.EmptySetHolder
import app.jobs.ObservableSubject
import app.logging.EventLog
import app.product.ShopProduct
import app.saving.ListSaveFunction
import app.saving.StateSaver
import app.text.TextSanitizer
import java.io.PrintWriter
import java.io.StringWriter
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedHashSet
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.sqrt
import org.json.JSONException
import org.json.JSONObject

class DimenResolver {
    companion object {
        /**
         * Rethrows only the listed failure and fatal types unchanged and returns normally for any
         * other throwable, leaving it to the caller.
         */
        fun rethrowFatal(t: Throwable) {
            if (t is UnhandledErrorException) {
                throw t
            }
            if (t is FailedErrorHandlerException) {
                throw t
            }
            if (t is FailedCompletionException) {
                throw t
            }
            if (t is VirtualMachineError) {
                throw t
            }
            if (t is ThreadDeath || t is LinkageError) {
                throw t
            }
        }

        /**
         * Advances a counter that cycles from 0 to 14: 13 gives 14, and 14 or any value outside
         * 0..13, negatives included, gives 0.
         */
        fun incrementIndex(currentIndex: Int): Int {
            return when (currentIndex) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }

        fun throwIfFailed(result: Result<Any?>) {
            result.getOrThrow()

            if (result.isFailure) {
                val error = result.exceptionOrNull() as ApiException

                throw IllegalStateException("value is not available for failure result", error)
            }
        }

        /**
         * The record always has has_error and the class name. A message over 24000 bytes keeps its
         * first 24000 bytes, decoded with the platform default charset, plus "...".
         */
        fun throwableToJson(t: Throwable): JSONObject {
            val originalSize = 24000
            val originalStackTraceSize = 224000
            val stringWriter = StringWriter()
            t.printStackTrace(PrintWriter(stringWriter))
            var stackTrace = stringWriter.toString()

            val message = t.message?.let { message ->
                if (message.toByteArray().size > originalSize) {
                    String(message.toByteArray(), 0, originalSize) + "..."
                } else {
                    message
                }
            }

            var finalStackTrace: String? = null
            if (t.stackTrace.isNotEmpty()) {
                if (stackTrace.toByteArray().size > originalStackTraceSize) {
                    val lines = stackTrace.split("\n").dropLastWhile { it.isEmpty() }
                    val truncatedStackTrace = StringBuilder()
                    var currentSize = 0
                    for (line in lines) {
                        currentSize += line.toByteArray(StandardCharsets.UTF_8).size + 1
                        if (currentSize > originalStackTraceSize) {
                            break
                        }
                        truncatedStackTrace.append(line).append("\n")
                    }
                    truncatedStackTrace.append("...")
                    stackTrace = truncatedStackTrace.toString()
                }
                finalStackTrace = stackTrace
            }

            val errorType = t.javaClass.name

            return try {
                val jsonObject = JSONObject()
                jsonObject.put("has_error", true)
                message?.let { jsonObject.put("exception.message", it) }
                jsonObject.put("exception.type", errorType)
                finalStackTrace?.let { jsonObject.put("exception.stack_trace", it) }
                jsonObject
            } catch (_: JSONException) {
                JSONObject()
            }
        }

        // Each stage counts how much work fits into about 2 ms.
        fun runCpuBenchmark(): String {
            // Returns nine comma-separated counts. The integer, float, square-root and trig stages
            // each give the hits of their test, then their iteration count divided by 100. The
            // plain loop count comes last. Any exception is logged and yields nine -1 values in
            // the same shape.
            return try {
                val startIntegerTime = SystemClock.uptimeMillis()
                var iterationCount2 = 0
                var totalOperations = 0
                for (i in 1 until 1000000) {
                    if ((11 * (4508713 % i)) % i == 0) {
                        totalOperations++
                    }
                    // The clock is read only on every hundredth pass. Since uptimeMillis moves in
                    // whole milliseconds, a stage stops once 3 ms or more have passed, or at
                    // 999999 passes.
                    if (i % 100 == 0 && SystemClock.uptimeMillis() - startIntegerTime > 2L) {
                        break
                    }
                    // Counted after the break check, so a break at i = 5000 leaves 4999, reported
                    // as 49.
                    iterationCount2++
                }
                val integerOperations = iterationCount2 / 100

                val startFloatTime = SystemClock.uptimeMillis()
                var totalOperations2 = 0
                var floatStep = 1
                var floatOperations2 = 33.34f
                while (floatStep < 1000000) {
                    floatOperations2 += floatStep.toFloat()
                    if (19.239f * floatOperations2 / 3.56f < 10000f) {
                        totalOperations2++
                    }
                    if (floatStep % 100 == 0 && SystemClock.uptimeMillis() - startFloatTime > 2L) {
                        break
                    }
                    floatStep++
                }
                // floatStep is not advanced on the breaking pass, so floatStep - 1 is the number
                // of completed passes, as in the integer stage.
                val floatOperations0 = (floatStep - 1) / 100

                val startSqrtTime = SystemClock.uptimeMillis()
                var totalOperations3 = 0
                var sqrtStep = 1

                while (sqrtStep < 1000000) {
                    if (sqrt(sqrtStep.let {
                            it.toDouble()
                        }) > 30) {
                        totalOperations3++
                    }
                    if (sqrtStep % 100 == 0 && SystemClock.uptimeMillis() - startSqrtTime > 2L) {
                        break
                    }
                    sqrtStep++
                }
                val floatOperations1 = (sqrtStep - 1) / 100

                val startTranscendentalTime = SystemClock.uptimeMillis()
                var trigStep = 1
                var operationsRequired = 0
                var transcendentalOperationsPerformed = 0
                while (trigStep < 1000000) {
                    if ((acos((trigStep / 1000000).toDouble()) + asin((trigStep / 1000000).toDouble()) +
                                atan((trigStep / 1000000).toDouble()) > 1.5)
                    ) {
                        operationsRequired++
                    }
                    if (trigStep % 100 == 0 && SystemClock.uptimeMillis() - startTranscendentalTime > 2L) {
                        break
                    }
                    transcendentalOperationsPerformed++
                    trigStep++
                }
                val transcendentalOperationsTotal0 = transcendentalOperationsPerformed / 100

                val startLoopTime = SystemClock.uptimeMillis()
                var loopStep = 1
                var loopIterations = 0
                // This stage reads the clock on every pass, so the clock call is part of what it
                // counts.
                while (loopStep < 1000000 &&
                    SystemClock.uptimeMillis() - startLoopTime <= 2L
                ) {
                    loopIterations++
                    loopStep++
                }

                val builder = StringBuilder()
                builder.append(totalOperations).append(",")
                builder.append(integerOperations).append(",")
                builder.append(totalOperations2).append(",")
                builder.append(floatOperations0).append(",")
                builder.append(totalOperations3).append(",")
                builder.append(floatOperations1).append(",")
                builder.append(operationsRequired).append(",")
                builder.append(transcendentalOperationsTotal0).append(",")
                builder.append(loopIterations)

                builder.toString()
            } catch (e: Exception) {
                TextSanitizer.logError(e)
                "-1,-1,-1,-1,-1,-1,-1,-1,-1"
            }
        }

        /**
         * The cast on restore is unchecked, so a mismatched input type shows up only when restore
         * is invoked.
         */
        fun createSaver(
            save: Function2<*, *, *>,
            restore: Function1<*, *>
        ): StateSaver {
            val saveFunction = ListSaveFunction(save)
            return StateSaver(saveFunction, restore as Function1<Any, Any?>)
        }

        /**
         * Emptiness is decided by TextSanitizer.isEmpty. A non-empty string passes when
         * java.net.URL accepts it, which needs a known protocol but does not check that the host
         * exists.
         */
        fun isValidUrl(url: String?): Boolean = !TextSanitizer.isEmpty(url) &&
            try {
                URL(url)
                true
            } catch (e: MalformedURLException) {
                false
            }

        /**
         * getDimension returns pixels for the current configuration, and dividing by density gives
         * dp: 48 px at density 2.0 gives 24.
         */
        @Composable
        fun dimenToDp(dimenId: Int): Float {
            val context = LocalContext.current
            val density = LocalDensity.current
            return context.resources.getDimension(dimenId) / density.density
        }

        /**
         * Runs the mutability check, then marks the backing store read-only. It returns the shared
         * EMPTY instance when nothing was added, otherwise the same builder.
         */
        fun finalizeBuilder(builder: HashSetBuilder): HashSetBuilder {
            val delegate = builder.backing
            delegate.checkIsMutable()
            delegate.isReadOnly = true
            return if (delegate.size <= 0) HashSetBuilder.EMPTY else builder
        }

        /**
         * A null or empty list does nothing, and two or more failures are thrown together as
         * MultipleFailuresException. A single RuntimeException or Error is thrown as it is, and
         * any other throwable is wrapped in RuntimeException.
         */
        fun rethrowAll(t: ArrayList<*>?) {
            if (t.isNullOrEmpty()) {
                return
            }
            if (t.size != 1) {
                throw MultipleFailuresException(t)
            } else {
                val cause = t[0] as Throwable
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        /**
         * No arguments give the shared empty set and one gives Collections.singleton. More give a
         * LinkedHashSet in argument order, where a repeat keeps its first position, so (3, 1, 3)
         * yields [3, 1].
         */
        fun <E> setOfArray(vararg elements: E): Set<E> {
            if (elements.size > 0) {
                return when (elements.size) {
                    0 -> EmptySetHolder.INSTANCE as Set<E>
                    1 -> Collections.singleton(elements[0])
                    else -> {
                        val linkedHashSet =
                            LinkedHashSet<E>(Capacities.forMap(elements.size))
                        val length = elements.size
                        var index = 0
                        while (index < length) {
                            linkedHashSet.add(elements[index])
                            index++
                        }
                        linkedHashSet
                    }
                }
            }
            return EmptySetHolder.INSTANCE as Set<E>
        }

        // Replaces each %s in order; arguments left over are appended in brackets.
        fun formatTemplate(str: String, vararg objArr: Any?): String {
            // Every argument is first replaced in the array by its string: null becomes "null". A
            // throwing toString is logged as a warning and replaced by a marker naming the class,
            // identity hash and exception type.
            for (index in objArr.indices) {

                val arg = objArr[index]
                val result = if (arg == null) "null" else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val identityHashCode =
                            arg.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger(
                            "com.google.common.base.Strings"
                        ).logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $identityHashCode", e
                        )
                        "<" + identityHashCode + " threw " + e.javaClass.name + ">"
                    }
                }
                (objArr as Array<Any?>)[index] = result
            }
            // Capacity guesses 16 characters per argument plus the template length.
            val split = StringBuilder(objArr.size * 16 + str.length)
            var argIndex = 0
            var templateStart = 0
            // Stops when arguments or placeholders run out. "a %s b %s" with 1 gives "a 1 b %s",
            // and "x %s" with 1 and 2 gives "x 1 [2]".
            while (argIndex < objArr.size) {
                val placeholder = str.indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                split.append(str, templateStart, placeholder)
                split.append(objArr[argIndex])
                templateStart = placeholder + 2
                argIndex++
            }
            split.append(str, templateStart, str.length)
            if (argIndex < objArr.size) {
                split.append(" [")
                split.append(objArr[argIndex])
                var rest = argIndex + 1
                while (rest < objArr.size) {
                    split.append(", ")
                    split.append(objArr[rest])
                    rest++
                }
                split.append(']')
            }
            return split.toString()
        }

        fun resetEventValues() {
            EventLog.debug("EventResult", "Resetting values")
            eventName = ""
            eventId = ""
        }

        /**
         * urlKey, urlPath and name must be non-null or a NullPointerException is thrown;
         * mobileAppImage is passed as it is.
         */
        fun toRequestModel(categoryFragment: CategoryFragment): ShopProduct {
            return ShopProduct(
                categoryFragment.uid,
                categoryFragment.urlKey!!,
                categoryFragment.urlPath!!,
                categoryFragment.name!!,
                categoryFragment.mobileAppImage
            )
        }

        fun <T> createSubject(): ObservableSubject<T> {
            val subject = ObservableSubject<T>(true)
            subject.attachParent(null)
            return subject
        }

        /**
         * Cleared together with eventId by resetEventValues.
         */
        var eventName = ""

        var cachedResult = "-1"

        var eventId = ""

        var performanceTag = "default_performance"
    }
}
