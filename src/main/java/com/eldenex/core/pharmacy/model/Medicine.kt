/*
 * Parcelable medicine entry. writeToParcel puts out the name, the dosage and the availability flag
 * as two strings and one byte. CREATOR reads them back in that order into an instance made by the
 * Int constructor, which only delegates to the empty one.
 */
package com.eldenex.core.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

class Medicine() : Parcelable {
    var name: String? = null
    var dosage: String? = null
    var isAvailable = false

    constructor(ignored: Int) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(dosage)
        dest.writeByte((if (isAvailable) 1 else 0).toByte())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Medicine> = object : Parcelable.Creator<Medicine> {
            override fun createFromParcel(source: Parcel): Medicine {
                val item = Medicine(0)
                item.name = source.readString()
                item.dosage = source.readString()
                // Any non-zero byte reads as true; writeToParcel only sends 1 or 0.
                item.isAvailable = source.readByte().toInt() != 0
                return item
            }

            override fun newArray(size: Int): Array<Medicine?> {
                return arrayOfNulls(size)
            }
        }
    }
}
