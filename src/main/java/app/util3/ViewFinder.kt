package app.util3

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Constraints
import app.apierror.ApiException
import pricing.BonusCashReward
import app.productprice.MoneyFragment
import app.ui5.DimenLookup
import deepcopy.CloneFailedException
import deepcopy.DeepCopier
import http.HttpHeader
import logging.Logger
import messages.MessageFactory
import textutil.TextSanitizer
import java.util.Currency
import java.util.concurrent.ThreadLocalRandom
/**
 * Valid indices run from 0 to size - 1.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size: Int = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Ordering is checked first, so (5, 2) reports ordering even when both are out of range. toIndex
 * may equal size.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size: Int = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * An empty key or value returns headersText unchanged. ("a=1", "b", "2") gives "a=1|b=2"; an empty
 * headersText gives just "b=2".
 */
fun joinKeyValue(
    headersText: String?,
    key: String?,
    value: String?,
): String? {
    var result: String? = headersText
    if (TextSanitizer.isEmpty(key)) return result
    if (TextSanitizer.isEmpty(value)) return result
    val headerLine: String = String.format("%s=%s", key, value)
    result = if (TextSanitizer.isEmpty(result)) {
        headerLine
    } else {
        String.format("%s|%s", result, headerLine)
    }
    return result
}

fun checkScrollConstraints(
    constraints: Long,
    orientation: Orientation,
) {
    // A scrollable container must not be measured with an unbounded size along its scroll axis.
    if (orientation === Orientation.Vertical) {
        check(Constraints(constraints).maxHeight != Int.MAX_VALUE) {
            "Vertically scrollable component was measured with an infinity" +
                    " maximum height constraints, which is disallowed. One of the common reasons" +
                    " is nesting layouts like LazyColumn and Column(Modifier.verticalScroll())." +
                    " If you want to add a header before the list of items please add a header as" +
                    " a separate item() before the main items() inside the LazyColumn scope." +
                    " There are could be other reasons for this to happen: your ComposeView" +
                    " was added into a LinearLayout with some weight, you applied" +
                    " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout." +
                    " Please try to remove the source of infinite constraints in the hierarchy" +
                    " above the scrolling container."
        }
    } else {
        check(Constraints(constraints).maxWidth != Int.MAX_VALUE) {
            "Horizontally scrollable component was measured with an infinity" +
                    " maximum width constraints, which is disallowed. One of the common reasons" +
                    " is nesting layouts like LazyRow and Row(Modifier.horizontalScroll())." +
                    " If you want to add a header before the list of items please add a header as" +
                    " a separate item() before the main items() inside the LazyRow scope." +
                    " There are could be other reasons for this to happen: your ComposeView" +
                    " was added into a LinearLayout with some weight, you applied" +
                    " Modifier.wrapContentSize(unbounded = true) or wrote a custom layout." +
                    " Please try to remove the source of infinite constraints in the hierarchy" +
                    " above the scrolling container."
        }
    }
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

/**
 * Null means either a null source or a failed copy; a failure is only logged.
 */
fun deepCopyMap(source: Map<*, *>?): Map<*, *>? {
    var copy: Map<*, *>? = null
    try {
        copy = DeepCopier.copy(source, DeepCopier.CopyMode.MutableContainer, 0)
    } catch (cfe: CloneFailedException) {
        Logger.warn("Unable to deep copy map. CloneFailedException: %s", cfe.localizedMessage)
    }
    return copy
}

/**
 * Searches the subtree of each direct child for the given id; the view itself is not checked.
 */
fun findViewByIdInTree(
    viewGroup: View?,
    id: Int,
): View? {
    if (viewGroup !is ViewGroup) return null
    val childrenCount: Int = viewGroup.childCount
    // Returns the first match in child order.
    for (i in 0..<childrenCount) {
        val child: View = viewGroup.getChildAt(i)
        val v: View? = child.findViewById<View?>(id)
        if (v != null) return v
    }
    return null
}

/**
 * Returns the index of the next '\n', or the length. For "ab\ncd", start 0 gives 2.
 */
fun indexOfLineEnd(
    start: Int,
    input: String,
): Int {
    val n: Int = input.length
    var end: Int = start
    while (end < n && input[end] != '\n') {
        end++
    }
    // A start past the end is clamped to the length.
    if (end >= input.length) {
        end = input.length
    }
    return end
}

/**
 * Returns the index just after the previous '\n', or 0. For "ab\ncd", end 4 gives 3.
 */
fun lineStartIndex(
    end: Int,
    json: String,
): Int {
    var start: Int = end
    while (start > 0 && json[start - 1] != '\n') {
        start--
    }
    return start
}

/**
 * Null for other throwables. Keys are dropped and each value list is joined, so {k: [1, 2]} gives
 * ["1, 2"]. Null extensions give an empty list.
 */
fun extractHeaders(e: Throwable): ArrayList<String>? {
    var result: ArrayList<String>? = null
    if (e is ApiException) {
        val apiException: ApiException = e
        val extensions = apiException.extensions
        val resultExtensions: Collection<String> =
            extensions?.mapValues { it.value.joinToString(", ") }?.values ?: emptyList()
        result = ArrayList(resultExtensions)
    }
    return result
}

/**
 * A null amount becomes 0; a null currency throws. Currency.getInstance rejects unknown codes with
 * IllegalArgumentException.
 */
fun toPrice(m: MoneyFragment): BonusCashReward {
    return BonusCashReward(
        /* amount = */ (m.value ?: 0).toFloat(),
        /* currency = */ Currency.getInstance(m.currency!!.rawValue),
    )
}


fun invokeComposable(
    composer: Composer,
    content: Function2<*, *, *>,
) {
    // The cast is unchecked, so a lambda of another shape fails only when invoked.
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 1)
}


/**
 * Returns `true` with probability `1 / l`: always `true` for `l = 1` and always `false` for `l = 0`.
 *
 * @param l random sample factor
 */
fun randomBoolean(l: Long): Boolean =
	when (l) {
		1L -> true
		0L -> false
		else -> ThreadLocalRandom.current().nextLong(l) == 0L
	}

fun failWithMessage(message: String): Nothing {
	throw IllegalArgumentException(message)
}

fun throwIllegalArgument(s: String?): Nothing {
	throw IllegalArgumentException(s)
}

fun findContentType(headers: List<HttpHeader>): String? {
	// The header name matches case-insensitively; the first match wins.
	return headers.find { it.name.equals("Content-Type", ignoreCase = true) }?.value
}


/**
 * Ensures that `index` specifies a valid *element* in an array, list or string of size
 * `size`.
 *
 * An element index may range from zero, inclusive, to `size`, exclusive.
 *
 * @param index a user-supplied index identifying an element of an array, list or string
 * @param size the size of that array, list or string
 * @throws IllegalArgumentException if `size` is negative
 * @throws IndexOutOfBoundsException if `index` is negative or is not less than `size`
 */
fun checkElementIndex(index: Int, size: Int) {
	// A negative index is reported before size is examined, so a negative size raises
	// IllegalArgumentException only when index is non-negative.
	if (index < 0 || index >= size) {
		val message: String = if (index < 0) {
			DimenLookup.lenientFormat("%s (%s) must not be negative", "index", index)
		} else {
			if (size < 0) {
				throw IllegalArgumentException(MessageFactory.build(26, "negative size: ", size))
			}
			// index >= size
			DimenLookup.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
		}
		throw IndexOutOfBoundsException(message)
	}
}

/**
 * Ensures that `start` and `end` specify a valid *positions* in an array, list or
 * string of size `size`, and are in order.
 *
 * A position index may range from zero to `size`, inclusive.
 *
 * @param start a user-supplied index identifying a starting position in an array, list or string
 * @param end a user-supplied index identifying a ending position in an array, list or string
 * @param size the size of that array, list or string
 * @throws IllegalArgumentException if `size` is negative
 * @throws IndexOutOfBoundsException if either `start` or `end` is negative or greater than
 *   `size `, or if `end` is less than `start`
 */
fun checkRangeBounds(start: Int, end: Int, size: Int) {
	// A bad start is reported before a bad end. The ordering message appears only when both lie
	// within 0..size.
	if (start < 0 || end < start || end > size) {
		val badEnd: Boolean = end < 0 || end > size
		val badStart = start < 0 || start > size
		val message: String = when {
			badStart -> outOfBoundsMessage("start index", start, size)
			badEnd -> outOfBoundsMessage("end index", end, size)
			else -> DimenLookup.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
		}
		throw IndexOutOfBoundsException(message)
	}
}

/**
 * Returns an error message indicating that the specified start or end index is invalid.
 * The message includes the badIndex
 *
 * @param desc the text to use to describe this index
 * @param index the invalid index
 * @param size the size of the array, list or string
 */
fun outOfBoundsMessage(desc: String, index: Int, size: Int): String {
	// A negative index is reported before size is validated.
	if (index < 0) {
		return DimenLookup.lenientFormat("%s (%s) must not be negative", desc, index)
	}
	if (size < 0) {
		throw IllegalArgumentException(MessageFactory.build(26, "negative size: ", size))
	}
	return DimenLookup.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
}
