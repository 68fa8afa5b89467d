/*
 * Wraps an optional Card so it can travel in a Parcel. The card is encoded with a leading int
 * flag: 0 means null, and 1 means the card's own fields follow. CREATOR reads the flag before
 * deciding whether to parse a Card.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

class CardDetails(
    val card: Card?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is needed because Card writes its fields inline and has no null marker of its
        // own.
        if (card == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            card.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDetails) return false
        if (card != other.card) return false
        return true
    }

    override fun hashCode(): Int {
        // A null card hashes to 0, which stays consistent with equals treating two null cards as
        // equal.
        return card?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CardDetails(card=$card)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetails> = object : Parcelable.Creator<CardDetails> {
            override fun createFromParcel(parcel: Parcel): CardDetails {
                // Any non-zero flag counts as present, not just 1.
                val cardNonNull = parcel.readInt() != 0
                return CardDetails(
                    card = if (cardNonNull) Card.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<CardDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
