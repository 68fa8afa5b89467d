/*
 * Holds one bonus transaction as parcelable fields. Equality and hashCode use only title, so two
 * items with different costs or ids but the same title compare equal.
 */
package com.eldenex.core.bonuscash.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class BonusListData(aTitle: String, aCost: String, aDuration: String, aStore: String, aExpiresDays: String, aPoints: Int, aEarnId: String, aTrxId: String, aTrxDate: String) : Parcelable {
    var title: String = aTitle
    var cost: String = aCost
    var duration: String = aDuration
    var store: String = aStore
    var expiresDays: String = aExpiresDays
    var points: Int = aPoints
    var earnId: String = aEarnId
    var trxId: String = aTrxId
    var trxDate: String = aTrxDate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusListData) return false

        return when {
            title != null -> title == other.title
            other.title != null -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The hash depends on title alone, matching equals.
        return 31 * (title?.hashCode() ?: 0)
    }

    /**
     * The nine fields are written in constructor order; any reader must take them back in exactly
     * this order and with the same types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(cost)
            writeString(duration)
            writeString(store)
            writeString(expiresDays)
            writeInt(points)
            writeString(earnId)
            writeString(trxId)
            writeString(trxDate)
        }
    }

    override fun describeContents(): Int = 0
}
