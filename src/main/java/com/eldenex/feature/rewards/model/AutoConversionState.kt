/*
 * Parcelable snapshot of wellness-point auto-conversion settings. Its fields are written and read
 * one by one in declaration order, and each boolean is stored as the int 1 or 0.
 */
package com.eldenex.feature.rewards.model

import android.os.Parcel
import android.os.Parcelable

data class AutoConversionState(
	val totalWellnessPoints: Int,
	val pointsToConvert: Int,
	val thresholdPoints: Int,
	val timeFrameInMonths: Int,
	val isUpdateSettings: Boolean,
	val showPointsExpiryDuration: Boolean
) : Parcelable {
	class AutoConversionStateCreator : Parcelable.Creator<AutoConversionState> {
		/**
		 * Reads must follow the order used in writeToParcel exactly, and any nonzero int reads
		 * back as true.
		 */
		override fun createFromParcel(parcel: Parcel) = AutoConversionState(
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt(),
			parcel.readInt() != 0,
			parcel.readInt() != 0
		)

		override fun newArray(size: Int) = arrayOfNulls<AutoConversionState>(size)
	}

	/**
	 * This field order is the parcel layout shared with the creator, so any reordering must be
	 * made in both places together.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(totalWellnessPoints)
		out.writeInt(pointsToConvert)
		out.writeInt(thresholdPoints)
		out.writeInt(timeFrameInMonths)
		out.writeInt(if (isUpdateSettings) 1 else 0)
		out.writeInt(if (showPointsExpiryDuration) 1 else 0)
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AutoConversionState> = AutoConversionStateCreator()
	}
}
