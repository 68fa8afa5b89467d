/*
 * Parcelable counterpart of the domain Details, with the same three string fields under the same
 * names. The fields are written to a Parcel in declaration order and read back in that order by
 * CREATOR. No marker or length prefix is written, which lets CardInfoNav embed it inline at the
 * front of its own parcel.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

class Details(
    val type: String,
    val maskedCC: String,
    val expirationDate: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(maskedCC)
        dest.writeString(expirationDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Details) return false
        if (type != other.type) return false
        if (maskedCC != other.maskedCC) return false
        if (expirationDate != other.expirationDate) return false
        return true
    }

    /**
     * Combines the string hashes as (type*31 + maskedCC)*31 + expirationDate, with Int overflow
     * wrapping silently.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + maskedCC.hashCode()
        result = 31 * result + expirationDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "Details(type=$type, maskedCC=$maskedCC, expirationDate=$expirationDate)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
            // All three reads use !!, so a null in any slot throws NullPointerException instead of
            // building a Details with a null field.
            override fun createFromParcel(parcel: Parcel): Details {
                return Details(
                    type = parcel.readString()!!,
                    maskedCC = parcel.readString()!!,
                    expirationDate = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }
}
