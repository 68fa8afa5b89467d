package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.fragment.app.Fragment
import androidx.fragment.app.a_2
import app.core.DebugLog
import app.di.BaseFragment
import app.ui.dialogs.DialogHelper
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import base.BaseDialogFragment
import c1.n1_2
import c1.v_2
import cloning.CloneFailedException
import cloning.MapCloner
import codec.TimeCodec
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import core.usecase.Mapper
import e1.b0_2
import entries.Entry
import entries.EntryKind
import androidx.compose.ui.unit.LayoutDirection
import j1.f_2
import j1.g_2
import j1.h_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.Collections
import k3.u2_2
import logging.Logger
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import records.Record
import records.RecordFactory
import rewards.BonusCashReward
import rewards.BonusCashSummary
import s1.j1_2
import s1.y0_2
import androidx.compose.ui.text.TextRange
import timing.TimedValue
import yy.b_2

/**
 * The members R8 merged into DialogUtils from libraries (Compose text and geometry, Kotlin
 * collections, Adobe's map cloner and event history) and app pieces no caller names. Nothing calls
 * them through this object, so the build leaves it out.
 */
public object DialogUtilsMerged : RecordFactory {

    public fun attachFragment(fragment: Fragment, destFragment: Fragment, transaction: a_2) {
        if (!destFragment.f0()) {
            transaction.c(null)
            (destFragment as BaseDialogFragment).X0(fragment.X(), fragment.Z)
        }
    }

    // Falls back to the plain modifier when the platform check fails.
    public fun composedModifier(state: y0_2): Modifier {
        if (!n1_2.a()) {
            return Modifier
        }
        return Modifier.composed(u2_2.a_5, j1_2(state))
    }

    public fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Both arguments are packed ranges; the result is the range with the part covered by other
     * taken out, so later text shifts left by other's length.
     */
    public fun intersectTextRange(range: TextRange, other: TextRange): TextRange {
        var start: Int = range.start
        var end: Int = range.end
        // The ranges overlap only when each one begins before the other ends; ranges that merely
        // touch fall to the shift branch below.
        if (other.start < range.end && range.start < other.end) {
            // Other covers this range entirely, so the result collapses to an empty range at
            // other's start.
            if (other.start <= range.start && range.end <= other.end) {
                start = other.start
                end = start
            } else if (range.start <= other.start && other.end <= range.end) {
                // Other lies inside this range, so only the end moves back by other's length.
                end -= other.length
            } else {
                val otherStart: Int = other.start
                // Partial overlap: if other starts later, this range is cut at other's start;
                // otherwise it begins at other's start and its end moves back.
                if (start >= other.end || otherStart > start) {
                    end = other.start
                } else {
                    start = other.start
                    end -= other.length
                }
            }
        } else if (end > other.start) {
            start -= other.length
            end -= other.length
        }
        return TextRange(start, end)
    }

    // Values slightly outside [0, 1] snap to the bound; anything further out becomes NaN.
    public fun storeClampedFraction(value: Float, values: FloatArray, index: Int): Int {
        var result: Float = value
        if (result < 0.0F) {
            result = if (result >= -8.34465e-07F) 0.0F else Float.NaN
        } else if (result > 1.0F) {
            result = if (result <= 1.0000008F) 1.0F else Float.NaN
        }
        values[index] = result
        return if (!result.isNaN()) 1 else 0
    }

    /**
     * Three-state encoding: null becomes -1, true 1 and false 0; byteToBoolean reverses it.
     */
    public fun booleanToByte(value: Boolean?): Byte {
        if (value == null) {
            return (-1).toByte()
        }
        return if (value) 1.toByte() else 0.toByte()
    }

    public fun nullSafeEquals(first: Any?, second: Any?): Boolean {
        if (first === second) {
            return true
        }
        if (first == null) {
            return false
        }
        return first.equals(second)
    }

    public fun byteToBoolean(value: Byte): Boolean? {
        // Any byte other than 0 or 1, including -1, reads back as null.
        return when (value.toInt()) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    // Puts the value in the high 32 bits, leaving the low half zero.
    public fun packToLong(value: Int): Long {
        // For 3 this gives 3 << 32 = 12884901888.
        return (value.toLong() shl 32) or (0L and 0xffffffffL)
    }

    public fun makeRect(offset: Offset, size: Size): Rect {
        val left: Float = offset.x
        val top: Float = offset.y
        // The right and bottom edges are the offset plus the size, so the rectangle always starts
        // at the offset.
        val right: Float = size.width + offset.x
        val bottom: Float = size.height + offset.y
        return Rect(left, top, right, bottom)
    }

    public fun highestOneBit(value: Long): Long {
        if (value == 0L) {
            return 0L
        }
        // The shifts spread the highest set bit into every lower position, and the subtraction
        // keeps only that bit. For 11 (1011) the spread gives 15 and 15 - 7 = 8.
        var bits: Long = value or (value ushr 1)
        bits = bits or (bits ushr 2)
        bits = bits or (bits ushr 4)
        bits = bits or (bits ushr 8)
        bits = bits or (bits ushr 16)
        return bits - (bits ushr 1)
    }

    // Maps each value onto one of 60 letter steps between min and max.
    public fun toLetterString(values: FloatArray, min: Float, max: Float): String {
        val length: Int = values.size
        val sb: StringBuilder = StringBuilder()
        // With min 0 and max 60 the step is 1, so 0 maps to 'A' (65), 25 to 'Z' and 27 to the
        // backslash (92).
        val step: Float = (max - min) / 60.0F
        for (i in 0 until length) {
            var c: Char = (Math.floor(((values[i] - min) / step).toDouble()).toInt() + 65).toChar()
            // A value equal to max would already reach 65 + 60 = '}'; setting it here keeps max on
            // that letter despite float rounding in the division.
            if (values[i] == max) {
                c = '}'
            }
            // Backslash and '.' trade places, so a value at step 27 is written as '.'.
            if (c == '\\') {
                c = '.'
            } else if (c == '.') {
                c = '\\'
            }
            sb.append(c)
        }
        return sb.toString()
    }

    public fun formatFloats(values: FloatArray) {
        if (values.size == 0) {
            return
        }
        for (i in values.indices) {
            String.format("%.2f", values[i])
        }
    }

    public fun <T> arrayListOf(vararg elements: T): ArrayList<T> {
        return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
    }

    public fun <T : Comparable<T>> binarySearch(list: ArrayList<T?>, element: T?): Int {
        val size: Int = list.size
        checkRangeBounds(list.size, 0, size)
        var low: Int = 0
        var high: Int = size - 1
        while (low <= high) {
            // The unsigned shift halves the sum without going negative when low + high exceeds
            // Int.MAX_VALUE.
            val mid: Int = (low + high) ushr 1
            // The list must be sorted ascending; compareValues orders null before every non-null
            // element.
            val comparison: Int = compareValues(list[mid], element)
            if (comparison < 0) {
                low = mid + 1
            } else if (comparison > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // When the element is not found, this returns -(insertion point + 1), so the result is
        // always negative. For an empty list it is -1.
        return -(low + 1)
    }

    public fun build(builder: b_2<*>): b_2<*> {
        if (builder.C != null) {
            throw IllegalStateException()
        }
        builder.q()
        builder.B = true
        return if (builder.A <= 0) b_2.E else builder
    }

    public fun indices(collection: Collection<*>): IntRange {
        return IntRange(0, collection.size - 1)
    }

    public fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    /**
     * Returns null for an empty summary; otherwise the amounts are added up and the details of the
     * last item are carried over.
     */
    public fun totalBonusCash(summary: BonusCashSummary): BonusCashReward? {
        val items = summary.items
        if (items.isEmpty()) {
            return null
        }
        var total: Float = 0.0F
        for (item in items) {
            total += item.reward.amount
        }
        return BonusCashReward(total, items.last().reward.details)
    }

    public fun processActivity(fragment: Fragment) {
        DialogHelper.process(fragment.requireActivity(), 0)
    }

    public fun segmentBits(value: Int, shift: Int): Int {
        // Keeps five bits starting at shift: value 0x3E0 with shift 5 gives 31.
        return value shr shift and 0x1f
    }

    public fun inputModifier(
        modifier: Modifier,
        state: h_2,
        manager: f_2,
        flag: Boolean,
        layout: LayoutDirection,
        input: b0_2,
        enabled: Boolean,
        composer: Composer,
        changedFlags: Int
    ): Modifier {
        var result: Modifier = modifier
        if (!enabled) {
            composer.startReplaceGroup(-1890658823)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1890632411)
            // Each argument has a 3-bit group in changedFlags (0x70, 0x380, 0x1c00, 0xe000,
            // 0x70000). A group matching the known-changed pattern counts as changed at once; an
            // uncertain group asks the composer to compare the stored value.
            val changed: Boolean = ((changedFlags and 0x70 xor 0x30) > 32 && composer.changed(state) || (changedFlags and 0x30) == 32) or
                ((changedFlags and 0x380 xor 0x180) > 256 && composer.changed(manager) || (changedFlags and 0x180) == 256) or
                ((changedFlags and 0x1c00 xor 0xc00) > 2048 && composer.changed(flag) || (changedFlags and 0xc00) == 2048) or
                ((0xe000 and changedFlags xor 0x6000) > 16384 && composer.changed(layout) || (changedFlags and 0x6000) == 16384) or
                ((0x70000 and changedFlags xor 0x30000) > 131072 && composer.changed(input) || (changedFlags and 0x30000) == 131072)
            var element: Any? = composer.rememberedValue()
            // The stored element is reused across recompositions and is rebuilt only when an
            // argument changed or nothing has been stored yet.
            if (changed || element === Composer.Empty) {
                element = g_2(state, manager, flag, layout, input)
                composer.updateRememberedValue(element)
            }
            result = modifier.then(element as g_2)
            composer.endReplaceGroup()
        }
        return result
    }

    public fun <T> singletonListOf(element: T): List<T> {
        return Collections.singletonList(element)
    }

    public fun <T> listOf(vararg elements: T): List<T> {
        return if (elements.size > 0) elements.asList() else emptyList()
    }

    public fun mutableIntStateOf(value: Int): MutableIntState {
        return androidx.compose.runtime.mutableIntStateOf(value)
    }

    public fun <T> mutableListOf(vararg elements: T): ArrayList<T> {
        return if (elements.size == 0) ArrayList() else ArrayList(elements.asList())
    }

    public fun deepCopyMap(map: Map<*, *>?, copyMap: HashMap<*, *>?): Map<*, *>? {
        // If cloning fails, the failure is logged and the caller-supplied copyMap is returned
        // instead, which may be null.
        val copy: Map<String, Any?>? = try {
            MapCloner.deepCopy(map, MapCloner.ContainerType.MutableContainer, 0)
        } catch (cloneException: CloneFailedException) {
            Logger.logFormat("Unable to deep copy map. CloneFailedException: %s", cloneException.localizedMessage)
            null
        }
        return copy ?: copyMap
    }

    public fun <T> emptyOrSingle(list: List<T>): List<T> {
        // Lists of one or zero elements are replaced with immutable ones; longer lists are
        // returned as given.
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    public fun checkRangeBounds(size: Int, fromIndex: Int, toIndex: Int) {
        // The checks run in order, so fromIndex > toIndex is reported before any out-of-bounds
        // index.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").")
        }
        if (fromIndex < 0) {
            throw IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than zero.")
        }
        if (toIndex > size) {
            throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").")
        }
    }

    public fun readStreamToString(stream: InputStream?): String? {
        if (stream == null) {
            return null
        }
        // The loop reads until the stream reports -1, and the collected bytes are decoded as UTF-8
        // in one pass, so a multi-byte character split across two 1024-byte reads still decodes
        // correctly.
        val str: String = try {
            ByteArrayOutputStream().use { output ->
                val buffer: ByteArray = ByteArray(1024)
                while (true) {
                    val read: Int = stream.read(buffer, 0, 1024)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                val bytes: ByteArray = output.toByteArray()
                String(bytes, StandardCharsets.UTF_8)
            }
        } catch (iOException: IOException) {
            Logger.logMessage("Unable to convert InputStream to String," + iOException.localizedMessage)
            return null
        } finally {
            try {
                stream.close()
            } catch (iOException: IOException) {
                Logger.logMessage("Unable to close InputStream," + iOException.localizedMessage)
            }
        }
        return str
    }

    override fun create(source: TimedValue, name: String): Record {
        // The entry time is encoded from the source time, and the offset below stores how far the
        // source time lies from the entry's origin.
        val entry: Entry = Entry.create(name, TimeCodec.encode(false, source.time), EntryKind.DEFAULT.code)
        val originTime: Long = entry.origin.time
        entry.offset = source.time - originTime
        entry.value = source.value
        return Record(entry)
    }
}
