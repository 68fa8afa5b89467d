/*
 * Carries the availability and pickup details of one refill order and parcels them as a boolean
 * byte followed by six strings. The ClassLoaderCreator reads the fields in the order they were
 * written and ignores the loader argument, and the one-argument overload passes this class's own
 * loader.
 */
package com.eldenex.core.refill

import android.os.Parcel
import android.os.Parcelable

/**
 * Refill status.
 */
class RefillStatus : Parcelable {
    var isAvailable = false
    var orderId: String? = null
    var patientName: String? = null
    var storeName: String? = null
    var storePhone: String? = null
    var storeAddress: String? = null
    var pickupDate: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isAvailable is written first, so any new field must go after it here and must also be
        // read after it in createFromParcel.
        dest.writeByte((if (isAvailable) 1 else 0).toByte())
        dest.writeString(orderId)
        dest.writeString(patientName)
        dest.writeString(storeName)
        dest.writeString(storePhone)
        dest.writeString(storeAddress)
        dest.writeString(pickupDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<RefillStatus> = object : Parcelable.ClassLoaderCreator<RefillStatus> {
            // A null parcel yields an instance with default values
            override fun createFromParcel(source: Parcel?, loader: ClassLoader?): RefillStatus {
                val refillStatus = RefillStatus()
                // Any nonzero byte reads as true; with a null parcel the condition is false, so
                // isAvailable becomes true while every string stays null.
                refillStatus.isAvailable = !(source != null && source.readByte().toInt() == 0)
                // Each ?. read returns null for a null parcel instead of throwing.
                refillStatus.orderId = source?.readString()
                refillStatus.patientName = source?.readString()
                refillStatus.storeName = source?.readString()
                refillStatus.storePhone = source?.readString()
                refillStatus.storeAddress = source?.readString()
                refillStatus.pickupDate = source?.readString()
                return refillStatus
            }

            override fun createFromParcel(source: Parcel): RefillStatus {
                return createFromParcel(source, RefillStatus::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<RefillStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
