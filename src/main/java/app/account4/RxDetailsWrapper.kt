/*
 * Holds two refill status flags, and builds equality, hashing and text only from refillable and
 * readyForPickup.
 */
package app.account4

class RxDetailsWrapper {
	/**
	 * Both are read-only and start false, and nothing in this class changes them.
	 */
	val refillable = false
	val readyForPickup = false

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RxDetailsWrapper) return false

		if (refillable != other.refillable) return false
		if (readyForPickup != other.readyForPickup) return false

		return true
	}

	override fun hashCode(): Int {
		var result = refillable.hashCode()
		result = 31 * result + readyForPickup.hashCode()
		return result
	}

	override fun toString(): String {
		return "RxDetailsWrapper(refillable=$refillable, readyForPickup=$readyForPickup)"
	}

}
