/*
 * Pairs a prescription number with a location as two Ints read by Gson; two instances are equal
 * when both values match.
 */
package app.pharmacy

import com.google.gson.annotations.SerializedName

class RxDetails2 {

    @SerializedName("rxNumber")
    var rxNumber: Int = 0
        private set

    @SerializedName("location")
    var location: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RxDetails2) return false

        if (rxNumber != other.rxNumber) return false
        if (location != other.location) return false

        return true
    }

    /**
     * An Int hashes to its own value, so rxNumber 5 at location 2 gives 31*5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = rxNumber.hashCode()
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "RxDetails(rxNumber=$rxNumber, location=$location)"
    }
}
