/*
 * Holds one prescription's details and writes them to a Parcel in a fixed order that differs from
 * the declaration order, beginning with fillDate; dates go out as epoch milliseconds.
 */
package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Represents a set of details for a prescription
 */
@SuppressLint("ParcelCreator")
class RxDetails : Parcelable {
    var prescriberName: String? = null
    var storeName: String? = null
    var expirationDate: Date? = null
    var isGeneric = false
    var daysSupply = 0
    var rxNumber: String? = null
    var copay = 0.0
    var price = 0.0
    var tax = 0.0
    var fillDate: Date? = null
    var refillCount = 0
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null fillDate is sent as -1; expirationDate below uses the same convention.
        dest.writeLong(if (fillDate != null) fillDate!!.time else -1)
        // This empty string slot and the trailing zero byte hold positions a reader has to consume
        // to stay aligned.
        dest.writeString(null)
        dest.writeInt(refillCount)
        dest.writeDouble(price)
        dest.writeDouble(tax)
        dest.writeString(prescriberName)
        dest.writeString(storeName)
        dest.writeLong(if (expirationDate != null) expirationDate!!.time else -1)
        dest.writeByte((if (isGeneric) 1 else 0).toByte())
        dest.writeInt(daysSupply)
        dest.writeString(rxNumber)
        dest.writeDouble(copay)
        dest.writeByte(0)
    }
}
