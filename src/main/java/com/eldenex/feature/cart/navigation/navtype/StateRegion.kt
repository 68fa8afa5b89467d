/*
 * A state or region record that travels in a Parcel; createFromParcel reads int, string, string in
 * the order writeToParcel writes them.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

data class StateRegion(
    val id: Int,
    val code: String,
    val name: String
) : Parcelable {
    constructor() : this(0, "", "")

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StateRegion> {
            // readString()!! throws if a null string was read; writeToParcel writes only the
            // non-null code and name.
            override fun createFromParcel(parcel: Parcel) = StateRegion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<StateRegion>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        out.writeString(name)
    }
}
