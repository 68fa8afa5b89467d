/*
 * Shared empty arrays, plus binary searches over the first size elements, which must be sorted
 * ascending.
 */
package app.util3

@JvmField
val EMPTY_INT_ARRAY: IntArray = IntArray(size = 0)

@JvmField
val EMPTY_LONG_ARRAY: LongArray = LongArray(size = 0)

@JvmField
val EMPTY_OBJECT_ARRAY: Array<Any?> = arrayOfNulls(
	size =
	0
)

fun binarySearchInt(
	size: Int,
	value: Int,
	array: IntArray,
): Int {
	var low: Int = 0
	var high = size - 1
	while (low <= high) {
		val mid = (low + high) ushr 1
		val midVal = array[mid]
		if (midVal < value) {
			low = mid + 1
		} else if (midVal > value) {
			high = mid - 1
		} else {
			return mid
		}
	}
	// When the value is missing, this returns -(insertion point) - 1. Searching for 6 in [2, 5, 9]
	// ends with low 2 and returns -3.
	return low.inv()
}

fun binarySearchLong(
	array: LongArray,
	size: Int,
	value: Long,
): Int {
	var low: Int = 0
	var high = size - 1
	while (low <= high) {
		val mid = (low + high) ushr 1
		val midVal = array[mid]
		if (midVal < value) {
			low = mid + 1
		} else if (midVal > value) {
			high = mid - 1
		} else {
			return mid
		}
	}
	return low.inv()
}
