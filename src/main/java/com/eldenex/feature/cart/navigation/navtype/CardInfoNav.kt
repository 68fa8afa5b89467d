/*
 * Carries Details, a payment method code, two hash strings, a default flag and a billing
 * CustomerAddress as one Parcelable. writeToParcel lays the six fields out flat in constructor
 * order and hands Details and CustomerAddress to their own writers. CREATOR reads them back in
 * exactly that order. equals, hashCode and toString cover all six fields.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

class CardInfoNav(
    val details: Details,
    val paymentMethodCode: String,
    val publicHash: String,
    val isDefault: Boolean,
    val hash: String,
    val billingAddress: CustomerAddress

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Details goes first with no length or null marker, so its field count decides where
        // paymentMethodCode starts on read; adding a field to Details shifts everything after it.
        details.writeToParcel(dest, flags)
        dest.writeString(paymentMethodCode)
        dest.writeString(publicHash)
        // The Boolean is written as an int, 1 for true and 0 for false, and is read back with any
        // non-zero value meaning true.
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(hash)
        billingAddress.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfoNav> =
            object : Parcelable.Creator<CardInfoNav> {
                // Each read mirrors the write order above, and readString()!! makes a null in any
                // required string slot throw instead of building a CardInfoNav with a null field.
                override fun createFromParcel(parcel: Parcel): CardInfoNav {
                    return CardInfoNav(
                        details = Details.CREATOR.createFromParcel(parcel),
                        paymentMethodCode = parcel.readString()!!,
                        publicHash = parcel.readString()!!,
                        isDefault = parcel.readInt() != 0,
                        hash = parcel.readString()!!,
                        billingAddress = CustomerAddress.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CardInfoNav?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Equality is by value across all six fields, with Details and CustomerAddress compared
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardInfoNav) return false
        if (details != other.details) return false
        if (paymentMethodCode != other.paymentMethodCode) return false
        if (publicHash != other.publicHash) return false
        if (isDefault != other.isDefault) return false
        if (hash != other.hash) return false
        if (billingAddress != other.billingAddress) return false
        return true
    }

    override fun hashCode(): Int {
        var result = details.hashCode()
        result = 31 * result + paymentMethodCode.hashCode()
        result = 31 * result + publicHash.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the default flag changes the
        // combined result.
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + billingAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "CardInfoNav(details=$details, paymentMethodCode=$paymentMethodCode, publicHash=$publicHash, isDefault=$isDefault, hash=$hash, billingAddress=$billingAddress)"
    }

}
