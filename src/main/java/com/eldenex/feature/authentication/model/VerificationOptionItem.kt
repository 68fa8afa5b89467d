/*
 * Pairs a verification channel type with its value so it can be parcelled between screens and
 * converted to the interactor's VerificationOption. The type travels as its enum name and is
 * restored by name, and toOptionModel maps each type one-to-one onto
 * VerificationOption.VerificationType.
 */
package com.eldenex.feature.authentication.model

import account.auth.VerificationOption
import android.os.Parcel
import android.os.Parcelable

data class VerificationOptionItem(
    val type: Type,
    val value: String
) : Parcelable {
    enum class Type {
        EMAIL, TEXT_MESSAGE, VOICE_CALL
    }

    companion object CREATOR : Parcelable.Creator<VerificationOptionItem> {
        override fun createFromParcel(parcel: Parcel): VerificationOptionItem {
            // valueOf throws IllegalArgumentException for a name that is not a constant, and the
            // non-null assertions throw if either string was written as null.
            val type = Type.valueOf(parcel.readString()!!)
            val value = parcel.readString()!!
            return VerificationOptionItem(type, value)
        }

        override fun newArray(size: Int): Array<VerificationOptionItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(value)
    }
    /**
     * The when is used as a value and covers every Type, so adding a constant fails to compile
     * until a branch is added here.
     */
    fun toOptionModel(): VerificationOption {
        return VerificationOption(
            when (type) {
            VerificationOptionItem.Type.EMAIL -> VerificationOption.VerificationType.EMAIL
            VerificationOptionItem.Type.TEXT_MESSAGE -> VerificationOption.VerificationType.TEXT_MESSAGE
            VerificationOptionItem.Type.VOICE_CALL -> VerificationOption.VerificationType.VOICE_CALL
        },
            this.value)
    }
}
