/*
 * Holds boolean flags for which shown-state prompts have appeared and moves them across an Android
 * Parcel. writeToParcel stores five flags as single bytes, 1 for true and 0 for false. The order
 * is chat, refill scan, bonus cash, linked accounts, immunization, and the Parcel constructor
 * reads them back in that same order.
 */
package com.eldenex.core.taptargetview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class TappedTarget() : Parcelable {
    var isChatShown: Boolean = false
    var isRefillScanShown: Boolean = false
    var isBonusCashShown: Boolean = false
    var isLinkedAccountsShown: Boolean = false
    var isRemindersShown: Boolean = false
    var isImmunizationShown: Boolean = false

    /**
     * Reads must follow the write order exactly, since a Parcel carries no field names. For bytes
     * 1,0,0,1,0, only chat and linked accounts come back true.
     */
    constructor(parcel: Parcel) : this() {
        this.isChatShown = parcel.readByte() != 0.toByte()
        this.isRefillScanShown = parcel.readByte() != 0.toByte()
        this.isBonusCashShown = parcel.readByte() != 0.toByte()
        this.isLinkedAccountsShown = parcel.readByte() != 0.toByte()
        this.isImmunizationShown = parcel.readByte() != 0.toByte()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (this.isChatShown) 1 else 0)
        parcel.writeByte(if (this.isRefillScanShown) 1 else 0)
        parcel.writeByte(if (this.isBonusCashShown) 1 else 0)
        parcel.writeByte(if (this.isLinkedAccountsShown) 1 else 0)
        parcel.writeByte(if (this.isImmunizationShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TappedTarget> {
            override fun createFromParcel(parcel: Parcel): TappedTarget {
                return TappedTarget(parcel)
            }

            override fun newArray(size: Int): Array<TappedTarget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
