/*
 * Parcelable state for one coupon offer's detail view. writeToParcel and the nested creator move
 * the same fifteen values in the same order, with booleans as the ints 1 or 0 and the expiry day
 * difference as a long. offerIsClipped is the only var, so the clip status can change after the
 * state is built.
 */
package com.eldenex.feature.rewards.model

import android.os.Parcel
import android.os.Parcelable

data class CouponDetailsState(
	var offerIsClipped: Boolean,
	val offerId: String,
	val offerDescription: String,
	val offerTerms: String,
	val offerValue: String,
	val offerTitle: String,
	val offerImageUrl: String,
	val offerClipType: String,
	val offerStartDateTime: String,
	val offerExpirationDateTime: String,
	val offerItemPosition: Int,
	val isLoggedIn: Boolean,
	val isLoyaltyEnrolled: Boolean,
	val isGuestTokenLoggedIn: Boolean,
	val offerExpireDaysDifference: Long,
) : Parcelable {
	class CouponDetailsStateCreator : Parcelable.Creator<CouponDetailsState> {
		/**
		 * Each readString is forced non-null with !!, so a null in any of the nine string slots
		 * throws a NullPointerException here.
		 */
		override fun createFromParcel(parcel: Parcel): CouponDetailsState {
			return CouponDetailsState(
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readLong(),
			)
		}

		override fun newArray(size: Int) = arrayOfNulls<CouponDetailsState>(size)
	}

	override fun describeContents() = 0

	/**
	 * Any write that is changed, added or moved here needs the same change in createFromParcel, or
	 * every later field reads a shifted value.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (offerIsClipped) 1 else 0)
		out.writeString(offerId)
		out.writeString(offerDescription)
		out.writeString(offerTerms)
		out.writeString(offerValue)
		out.writeString(offerTitle)
		out.writeString(offerImageUrl)
		out.writeString(offerClipType)
		out.writeString(offerStartDateTime)
		out.writeString(offerExpirationDateTime)
		out.writeInt(offerItemPosition)
		out.writeInt(if (isLoggedIn) 1 else 0)
		out.writeInt(if (isLoyaltyEnrolled) 1 else 0)
		out.writeInt(if (isGuestTokenLoggedIn) 1 else 0)
		out.writeLong(offerExpireDaysDifference)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CouponDetailsState> = CouponDetailsStateCreator()
	}
}
