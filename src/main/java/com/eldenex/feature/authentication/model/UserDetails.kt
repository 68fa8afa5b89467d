/*
 * Carries an optional first and last name across Parcel boundaries. Both names are written in
 * declaration order and read back in that same order, and the no-argument constructor yields an
 * instance with both names null.
 */
package com.eldenex.feature.authentication.model

import android.os.Parcel
import android.os.Parcelable

data class UserDetails(
    val firstName: String?,
    val lastName: String?
) : Parcelable {
    constructor() : this(
        null,
        null
    )

    companion object CREATOR : Parcelable.Creator<UserDetails> {
        // Reads the two strings in the order writeToParcel writes them; swapping either side would
        // swap the names, and a null written comes back as null.
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(firstName)
            writeString(lastName)
        }
    }
}
