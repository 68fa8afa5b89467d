/*
 * Maps font sizes between sp and dp by piecewise linear lookup in two parallel tables, where entry
 * i of the sp table pairs with entry i of the dp table. toDp searches the sp table and reads the
 * dp table, toSp does the reverse, and both go through the private Interpolator. Equality and
 * hashing compare the arrays by content.
 */
package app.fontscale

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray,
) : ScaleConverter {

    init {
        // Both tables need equal length and at least one entry, because the interpolator indexes
        // them in step and reads the last entry.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toSp(dp: Float): Float {
        // The dp table is the search key here, so it must be sorted ascending just like the sp
        // table.
        return Interpolator.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun toDp(sp: Float): Float {
        return Interpolator.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            other !is FontScaleConverter -> false
            else -> fromSpValues.contentEquals(other.fromSpValues) &&
                    toDpValues.contentEquals(other.toDpValues)
        }
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=${fromSpValues.contentToString()}, " +
                "toDpValues=${toDpValues.contentToString()}" +
                '}'
    }

    private object Interpolator {
        // Piecewise linear lookup in the sorted xValues table; values past the last
        // entry are scaled by the ratio of the last pair.
        fun interpolate(xStart: Float, xValues: FloatArray, yValues: FloatArray): Float {
            // Lookup runs on the magnitude and the sign is reapplied afterwards, so -x maps to the
            // negative of x's result and zero yields zero.
            val x = abs(xStart)
            val greater = sign(xStart)
            val exactIndex = xValues.binarySearch(x)
            if (exactIndex >= 0) {
                return greater * yValues[exactIndex]
            } else {
                // A miss returns -(insertion point)-1. For tables 10,20 mapping to 15,30 and input
                // 15, highIndex is 1, lowIndex 0, proportion 0.5 and the result 22.5.
                val highIndex = -(exactIndex + 1)
                val lowIndex = highIndex - 1
                // Past the last entry, the last pair's ratio scales the input: a last pair of 20
                // to 30 turns 40 into 60.
                if (lowIndex >= xValues.size - 1) {
                    val maxProportion = xValues[xValues.size - 1]
                    val maxResult = yValues[xValues.size - 1]
                    return if (maxProportion == 0f) 0f else (greater * maxResult / maxProportion * x)
                }

                val xFrom: Float
                val xTarget: Float
                val yFrom: Float
                val yTarget: Float
                // Below the first entry, the segment starts at the origin.
                if (lowIndex == -1) {
                    xFrom = 0f
                    xTarget = xValues[0]
                    yFrom = 0f
                    yTarget = yValues[0]
                } else {
                    xFrom = xValues[lowIndex]
                    xTarget = xValues[highIndex]
                    yFrom = yValues[lowIndex]
                    yTarget = yValues[highIndex]
                }

                val proportion = if (xFrom == xTarget) {
                    0f
                } else {
                    (x - xFrom) / (xTarget - xFrom)
                }
                val clampedProportion = max(0f, min(1f, proportion))
                val result = greater * (yFrom + (yTarget - yFrom) * clampedProportion)
                return result
            }
        }
    }
}
