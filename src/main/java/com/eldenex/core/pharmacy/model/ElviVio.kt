/*
 * Prescription model that can be passed through a Parcel. writeToParcel and
 * ElviVioCreator.createFromParcel walk the fields in one shared order with matching types,
 * booleans as single bytes, so any field added or moved must change in both places. Nullable
 * counts and isNew are flattened to 0 or false, so a round trip never gives back null for them.
 * lastRefillDate is not in the parcel, so it comes back null.
 */
package com.eldenex.core.pharmacy.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ElviVio : Parcelable {
    var isReadyForPickup = false
    var storeId: Long = 0
    var isAcrEnrolled = false
    var isAcrEligible = false
    var isRefillable = false
    var currentHistoryIndicator: String? = null
    var rxNumber: Long = 0
    var readyToRefill = false
    var medicineName: String? = null
    var refillsRemaining: Int? = 0
    var pharmacyPhone: String? = null
    var storeAddress: String? = null
    var storePhone: String? = null
    var doctorName: String? = null
    var pickupCount: Int? = 0
    var isNew: Boolean? = false
    var note: String? = null
    var status: String? = null
    var lastRefillDate: Date? = null

    /** Ready to refill now: [readyToRefill], under the name the prescriptions screen reads. */
    val isReadyForRefill: Boolean get() = readyToRefill

    override fun describeContents(): Int {
        return 0
    }

    // region Parcelable
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte((if (isReadyForPickup) 1 else 0).toByte())
        parcel.writeLong(storeId)
        parcel.writeByte((if (isAcrEnrolled) 1 else 0).toByte())
        parcel.writeByte((if (isAcrEligible) 1 else 0).toByte())
        parcel.writeByte((if (isRefillable) 1 else 0).toByte())
        parcel.writeString(currentHistoryIndicator)
        parcel.writeLong(rxNumber)
        parcel.writeByte((if (readyToRefill) 1 else 0).toByte())
        parcel.writeString(medicineName)
        // writeInt needs a non-null Int, so a null refillsRemaining is sent as 0 and reads back as
        // 0.
        parcel.writeInt((if (refillsRemaining != null) refillsRemaining else 0)!!)
        parcel.writeString(pharmacyPhone)
        parcel.writeString(storeAddress)
        parcel.writeString(storePhone)
        parcel.writeString(doctorName)
        parcel.writeInt((if (pickupCount != null) pickupCount else 0)!!)
        parcel.writeByte((if (isNew == true) 1 else 0).toByte())
        parcel.writeString(note)
        parcel.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR = ElviVioCreator()
    }

    class ElviVioCreator : Parcelable.Creator<ElviVio?> {
        override fun createFromParcel(parcel: Parcel): ElviVio {
            val item = ElviVio()
            // Each read must match writeToParcel's order and width; reading a byte where a long
            // was written would shift every field after it.
            item.isReadyForPickup = parcel.readByte().toInt() != 0
            item.storeId = parcel.readLong()
            item.isAcrEnrolled = parcel.readByte().toInt() != 0
            item.isAcrEligible = parcel.readByte().toInt() != 0
            item.isRefillable = parcel.readByte().toInt() != 0
            item.currentHistoryIndicator = parcel.readString()
            item.rxNumber = parcel.readLong()
            item.readyToRefill = parcel.readByte().toInt() != 0
            item.medicineName = parcel.readString()
            item.refillsRemaining = parcel.readInt()
            item.pharmacyPhone = parcel.readString()
            item.storeAddress = parcel.readString()
            item.storePhone = parcel.readString()
            item.doctorName = parcel.readString()
            item.pickupCount = parcel.readInt()
            // A byte of 0 yields false, so an isNew that was null before parcelling returns as
            // false, not null.
            item.isNew = parcel.readByte().toInt() != 0
            item.note = parcel.readString()
            item.status = parcel.readString()
            return item
        }

        override fun newArray(size: Int): Array<ElviVio?> {
            return arrayOfNulls(size)
        }
    } // endregion
}
