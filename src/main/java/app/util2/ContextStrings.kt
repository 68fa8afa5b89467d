/*
 * Collects standalone helpers: a hand-written UTF-8 encoder with an all-ASCII fast path, a
 * navigation-controller lookup that climbs a chain of fragments, fixed-pattern date formatting and
 * HTTP-date parsing, continuation reuse through an atomic state field, and a binary search over
 * line keys. It also holds small writers and argument checks. The top-level functions share no
 * state, and each date formatter or parser is built fresh on every call. ContextStrings is the
 * only class, and its descriptor check reads throttled counters in FileDescriptorCounter under a
 * lock, so most calls return a cached answer.
 */
package app.util2

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.helpers.ComponentUtil
import b.OnBackPressedDispatcherOwner
import com.eldenex.android.R
import ja.CustomScalarAdapters
import na.JsonWriter
import app.cart.mutation.PlaceOrderMutation
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Does nothing when both arguments are the same object, so an exception is never paired with
 * itself.
 */
fun addSuppressed(throwable: Throwable, exception: Throwable) {
    if (throwable != exception) {
        fz.b_2.a.a(throwable, exception)
    }
}


fun String.toUtf8Bytes(): ByteArray {
    // The buffer holds 4 bytes per UTF-16 char, which no input can exceed: each single char needs
    // at most 3 bytes, and a surrogate pair uses 4 bytes for 2 chars.
    val buffer = ByteArray(length * 4)
    var index = 0
    while (index < length) {
        val ch = this[index]
        // Before this point, every char was ASCII and was stored at its own index, so out can
        // resume at index without copying anything.
        if (ch.code >= 128) {
            // Switch to full encoding at the first non-ASCII character.
            val count = length
            var out = index
            var i = index
            while (i < count) {
                val c = this[i]
                if (c.code < 128) {
                    buffer[out++] = c.code.toByte()
                    i++
                    while (i < count && this[i].code < 128) {
                        buffer[out++] = this[i++].code.toByte()
                    }
                } else if (c.code < 2048) {
                    buffer[out++] = (192 or (c.code shr 6)).toByte()
                    buffer[out++] = (128 or (c.code and 63)).toByte()
                    i++
                } else if (c in '\ud800'..'\udfff') {
                    // A high surrogate only pairs with a low surrogate that follows it; a lone or
                    // reversed surrogate takes the else branch and becomes '?'.
                    if (c.code <= 56319 && count > i + 1 && this[i + 1] in '\udc00'..'\udfff') {
                        // Combine the surrogate pair into one code point.
                        val code = (c.code shl 10) + this[i + 1].code - 56613888
                        buffer[out++] = (240 or (code shr 18)).toByte()
                        buffer[out++] = (128 or ((code shr 12) and 63)).toByte()
                        buffer[out++] = (128 or ((code shr 6) and 63)).toByte()
                        buffer[out++] = (128 or (code and 63)).toByte()
                        i += 2
                    } else {
                        buffer[out++] = '?'.code.toByte()
                        i++
                    }
                } else {
                    // Covers the rest of 2048..65535 with three bytes: '€' (8364) becomes 226,
                    // 130, 172.
                    buffer[out++] = (224 or (c.code shr 12)).toByte()
                    buffer[out++] = (128 or ((c.code shr 6) and 63)).toByte()
                    buffer[out++] = (128 or (c.code and 63)).toByte()
                    i++
                }
            }
            // Trims the array to the bytes actually written.
            return buffer.copyOf(out)
        }
        buffer[index] = ch.code.toByte()
        index++
    }

    // An all-ASCII string gives exactly length bytes, and an empty string gives an empty array.
    return buffer.copyOf(length)
}

/**
 * Walks from this fragment through successive W links and returns O0() of the first
 * NavHostFragment it finds, either as the fragment itself or at X().A. If none is found, it tries
 * k6.g0_2.a on this fragment's g0 view, then on J0's window decor view when this is an x5.d_2.
 * Otherwise it throws IllegalStateException.
 */
fun Fragment.findNavController(): androidx.navigation.e_2 {
    val navHostConstant = NavHostFragment.C0
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) {
            return fragment.O0()
        }
        val primaryFragment = fragment.X().A
        if (primaryFragment is NavHostFragment) {
            return primaryFragment.O0()
        }
        fragment = fragment.W
    }
    val view = g0
    if (view != null) {
        return k6.g0_2.a(view)
    }

    val dialogView = if (this is x5.d_2) {
        J0?.window?.decorView
    } else {
        null
    }
    if (dialogView != null) {
        return k6.g0_2.a(dialogView)
    }

    throw IllegalStateException(ComponentUtil.concatWithFragment("Fragment ", this, " does not have a NavController set"))
}

/**
 * Uses the en_US_POSIX locale variant, so month and day names and digits do not follow the device
 * locale. A null tz leaves the formatter's default zone in place.
 */
fun formatDate(date: Date, pattern: String, tz: TimeZone?): String? {
    val locale = Locale.US
    val formatter = SimpleDateFormat(
        pattern,
        Locale(locale.language, locale.country, "POSIX")
    )
    if (tz != null) {
        formatter.timeZone = tz
    }
    return formatter.format(date)
}

fun Date.toIso8601String(): String {
    // The 'Z' is a literal, and it is correct only because the zone is fixed to GMT: Date(0) gives
    // "1970-01-01T00:00:00.000Z".
    return formatDate(
        this,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        TimeZone.getTimeZone("GMT")
    ) ?: ""
}

/**
 * Returns a new wz.i(1, this) unless this is a b00.i. In that case it tries to take a wz.i stored
 * in the atomic field F. It returns the taken object if its state can be reset, and otherwise
 * builds a new wz.i(2, this).
 */
fun <T> bz.d_2<T>.getOrCreateCancellableContinuation(): wz.i<T> {
    if (this !is b00.i<*>) {
        return wz.i(1, this)
    }
    // Try to claim a reusable continuation from the dispatched continuation.
    var claimed: wz.i<T>? = null
    claim@ while (true) {
        val updater = b00.i.F
        val state = updater.get(this)
        val reusableClaimed = b00.j_2.b
        // An empty field is marked with the b00.j_2.b marker, and no continuation is taken.
        if (state == null) {
            updater.set(this, reusableClaimed)
            claimed = null
            break
        }
        if (state is wz.i<*>) {
            // Retries the compare-and-set only while the field still holds the same object; if the
            // field changed, the outer loop looks at it again.
            do {
                if (updater.compareAndSet(this, state, reusableClaimed)) {
                    claimed = state as wz.i<T>
                    break@claim
                }
            } while (updater.get(this) === state)
            continue
        }
        // If the field holds the marker or a Throwable, the loop reads it again. Any other value
        // throws.
        if (state !== reusableClaimed && state !is Throwable) {
            throw IllegalStateException(("Inconsistent state " + state).toString())
        }
    }
    if (claimed != null) {
        val stateUpdater = wz.i.E
        val state = stateUpdater.get(claimed)
        var reused: wz.i<T>? = null
        // A taken continuation whose state is a wz.s_2 with non-null d is released through l() and
        // not reused.
        if (state is wz.s_2 && state.d != null) {
            claimed.l()
        } else {
            wz.i.D.set(claimed, 536870911)
            stateUpdater.set(claimed, wz.b_2.s)
            reused = claimed
        }
        if (reused != null) {
            return reused
        }
    }
    return wz.i(2, this)
}

/**
 * With GMT and Locale.US, a value of 0 formats as "Thu, 01 Jan 1970 00:00:00 GMT".
 */
fun formatHttpDate(value: Long, timezone: TimeZone, locale: Locale): String {
    val formatHttpDate =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
    formatHttpDate.timeZone = timezone
    return formatHttpDate.format(value)
}

fun currentTimeSeconds(): Long {
    // Integer division truncates, so 1999 ms gives 1.
    return System.currentTimeMillis() / 1000L
}

/**
 * Only wz.i receivers are accepted, and the handler is passed to their r. Any other implementation
 * throws UnsupportedOperationException.
 */
fun wz.h_2<*>.installOnCancellation(handler: wz.g_2) {
    if (this !is wz.i<*>) {
        throw UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported")
    }
    (this as wz.i<*>).r(handler)
}

/**
 * A null input or a parse exception gives null. The given timezone applies only when the text has
 * no zone of its own.
 */
fun parseHttpDate(string: String?, timezone: TimeZone, locale: Locale): Date? {
    if (string == null) {
        return null
    }
    val parseHttpDate = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
    parseHttpDate.timeZone = timezone
    return try {
        parseHttpDate.parse(string) ?: Date()
    } catch (e: Exception) {
        null
    }
}


fun y00.h0_2.findIndexOfLine(line: Int): Int {
    val keyToFind = line + 1
    val keysLength = C.size
    var hi = keysLength - 1
    var lo = 0
    var index = -1

    while (true) {
        if (lo > hi) {
            index = -lo - 1
            break
        }
        // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
        val mid = (lo + hi).ushr(1)
        val midVal = D[mid]

        when {
            midVal < keyToFind -> lo = mid + 1
            midVal > keyToFind -> hi = mid - 1
            else -> {
                index = mid
                break
            }
        }
    }

    // inv() turns -lo - 1 back into lo, the insertion point.
    return if (index >= 0) index else index.inv()
}

fun View.setOnBackPressedDispatcherOwner(dispatcherOwner: OnBackPressedDispatcherOwner) {
    // Replaces any owner already stored under this tag id on the view.
    setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, dispatcherOwner)
}

@Throws(IOException::class)
fun writeCartId(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlaceOrderMutation) {
    val adapter = ja.d_2.a
    // The key "cart_id" is written first, so the value written by the adapter is attached to it.
    writer.R1("cart_id")
    adapter.k(writer, customScalarAdapters, value.cartId)
}


/**
 * Both limits must be positive, and then minLines must not exceed maxLines: (2, 2) passes, (3, 2)
 * and (0, 5) throw IllegalArgumentException.
 */
fun checkLineRange(minLines: Int, maxLines: Int) {
    if (minLines > 0 && maxLines > 0) {
        require(minLines <= maxLines) {
            "minLines $minLines must be less than or equal to maxLines $maxLines"
        }
    } else {
        throw IllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero".toString())
    }
}

class ContextStrings : ResourceLimitPolicy, ja.b_2 {

    override fun hasAvailableFileDescriptors(): Boolean {
        synchronized(FileDescriptorCounter.lock) {
            // Re-list the descriptor directory only every 30 calls or every 30 seconds.
            if (FileDescriptorCounter.checkCount++ >= 30 ||
                SystemClock.uptimeMillis() > FileDescriptorCounter.lastCheckTime + 30000
            ) {
                FileDescriptorCounter.checkCount = 0
                FileDescriptorCounter.lastCheckTime = SystemClock.uptimeMillis()
                val files = FileDescriptorCounter.descriptorDir.list()
                FileDescriptorCounter.belowLimit = (files ?: arrayOf<String>()).size < 800
            }
            return FileDescriptorCounter.belowLimit
        }
    }

    /**
     * Returns false as soon as either dimension is a w7.a_2.a_3 with a at most 100. A width
     * a_3(50) gives false, and a width a_3(200) with a height of another type gives true.
     */
    override fun allowsSize(size: w7.g_2): Boolean {
        val width = size.a
        if (width !is w7.a_2.a_3 || width.a > 100) {
            val height = size.b
            if (height !is w7.a_2.a_3 || height.a > 100) {
                return true
            }
        }
        return false
    }
}
