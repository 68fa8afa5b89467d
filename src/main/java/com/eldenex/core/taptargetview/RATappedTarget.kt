/*
 * Keeps boolean flags for which shown-state prompts have appeared and carries them through an
 * Android Parcel. writeToParcel writes the chat, refill scan, bonus cash and linked accounts flags
 * as one byte each. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.eldenex.core.taptargetview

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class RATappedTarget() : Parcelable {

    var isLinkedAccountsShown: Boolean = false
    var isRemindersShown: Boolean = false
    var isChatShown: Boolean = false
    var isRefillScanShown: Boolean = false
    var isBonusCashShown: Boolean = false

    /**
     * Any nonzero byte reads as true. Swapping two reads here without changing writeToParcel would
     * put each value into the wrong flag.
     */
    constructor(parcel: Parcel) : this() {
        this.isChatShown = parcel.readByte() != 0.toByte()
        this.isRefillScanShown = parcel.readByte() != 0.toByte()
        this.isBonusCashShown = parcel.readByte() != 0.toByte()
        this.isLinkedAccountsShown = parcel.readByte() != 0.toByte()

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (this.isChatShown) 1 else 0)
        parcel.writeByte(if (this.isRefillScanShown) 1 else 0)
        parcel.writeByte(if (this.isBonusCashShown) 1 else 0)
        parcel.writeByte(if (this.isLinkedAccountsShown) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RATappedTarget> {
            override fun createFromParcel(parcel: Parcel): RATappedTarget {
                return RATappedTarget(parcel)
            }

            override fun newArray(size: Int): Array<RATappedTarget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
