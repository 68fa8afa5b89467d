/*
 * Wraps a list of verification options so the whole list can be passed as one Parcelable
 * navigation argument. The list is flattened to a count followed by each item's own fields, with
 * no per-item class marker, and rebuilt by reading that many items back.
 */
package com.eldenex.feature.authentication.navigation.navtype

import android.os.Parcel
import android.os.Parcelable
import com.eldenex.feature.authentication.model.VerificationOptionItem

data class VerificationOptionsNav(
    val optionsList: List<VerificationOptionItem>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VerificationOptionsNav> {
        override fun createFromParcel(parcel: Parcel): VerificationOptionsNav {
            val size = parcel.readInt()
            // Calls the item CREATOR directly, matching the headerless writes below; two options
            // are an int 2 followed by four strings, and an empty list is just 0 and reads back
            // empty.
            val optionsList = List(size) { VerificationOptionItem.createFromParcel(parcel) }
            return VerificationOptionsNav(optionsList)
        }

        override fun newArray(size: Int): Array<VerificationOptionsNav?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(optionsList.size)
        for (option in optionsList) {
            option.writeToParcel(dest, flags)
        }
    }
}
