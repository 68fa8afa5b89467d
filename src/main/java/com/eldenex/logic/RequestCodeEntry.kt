/*
 * Parcelable pair of request and result codes, written as two ints and rebuilt by the Parcel
 * constructor, which CREATOR calls.
 */
package com.eldenex.logic

import android.os.Parcel
import android.os.Parcelable

class RequestCodeEntry(
    @JvmField var requestCode: Int,
    @JvmField var resultCode: Int,
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order, requestCode then resultCode, or the two values come
     * back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(requestCode)
        parcel.writeInt(resultCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestCodeEntry?> =
            object : Parcelable.Creator<RequestCodeEntry?> {
                override fun createFromParcel(parcel: Parcel): RequestCodeEntry {
                    return RequestCodeEntry(parcel)
                }

                override fun newArray(i: Int): Array<RequestCodeEntry?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
