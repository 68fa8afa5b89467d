/*
 * Passes order confirmation details through a Parcel for navigation; writeToParcel and
 * createFromParcel must keep one field order, or later fields read the wrong bytes.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

data class OrderConfirmationInfoNav(
    val email: String,
    val shippingAddress: String,
    val itemCount: Int,
    val earnableReward: Float?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderConfirmationInfoNav> {
            override fun createFromParcel(parcel: Parcel) = OrderConfirmationInfoNav(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readFloat() else null,
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderConfirmationInfoNav>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(shippingAddress)
        out.writeInt(itemCount)
        // A nullable Float is written as an int flag, followed by the value only when the flag is
        // 1; createFromParcel reads the flag first to pick readFloat or null.
        if (earnableReward != null) {
            out.writeInt(1)
            out.writeFloat(earnableReward)
        } else {
            out.writeInt(0)
        }
    }
}
