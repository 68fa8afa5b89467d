/*
 * Immutable prescription-history row, used as the child item of ElviVioNew's expandable group and
 * passed through Parcels. writeToParcel and the CREATOR companion handle the ten constructor
 * values in the same order, so reordering either side breaks the other.
 */
package com.eldenex.core.pharmacy.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class RxHistorychild(val isReadyForPickup: Boolean, val lastRefillDate: Date?, val storeId: Long, val isAcrEnrolled: Boolean,
                          val isAcrEligible: Boolean, val isRefillable: Boolean, val currentHistoryIndicator: String,
                          @JvmField val rxNumber: Long, val readyToRefill: Boolean, val medicineName: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as whole ints here, unlike the byte flags in ElviVio, and the reader must
     * match that.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isReadyForPickup) 1 else 0)
        // writeSerializable also accepts null, so a missing lastRefillDate survives the round trip
        // as null, matching the Date? cast on read.
        out.writeSerializable(lastRefillDate)
        out.writeLong(storeId)
        out.writeInt(if (isAcrEnrolled) 1 else 0)
        out.writeInt(if (isAcrEligible) 1 else 0)
        out.writeInt(if (isRefillable) 1 else 0)
        out.writeString(currentHistoryIndicator)
        out.writeLong(rxNumber)
        out.writeInt(if (readyToRefill) 1 else 0)
        out.writeString(medicineName)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<RxHistorychild> {
        override fun createFromParcel(parcel: Parcel): RxHistorychild {
            // Arguments follow the write order; the !! on both strings throws NullPointerException
            // if a parcelled string is null.
            return RxHistorychild(
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date?,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RxHistorychild?> {
            return arrayOfNulls(size)
        }
    }

}
