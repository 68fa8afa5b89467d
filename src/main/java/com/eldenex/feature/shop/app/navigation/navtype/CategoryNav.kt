/*
 * Parcelable carrier of a category's uid, name, URL key and path, and optional image URL, written
 * and read field by field in one fixed order.
 */
package com.eldenex.feature.shop.app.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

data class CategoryNav(
    val uid: String,
    val name: String,
    val urlKey: String,
    val urlPath: String,
    val imageUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(name)
        out.writeString(urlKey)
        out.writeString(urlPath)
        out.writeString(imageUrl)
    }

    class CategoryNavCreator : Parcelable.Creator<CategoryNav> {
        /**
         * Reads in the write order. The first four strings must be non-null or the !! throws,
         * while imageUrl may be null.
         */
        override fun createFromParcel(parcel: Parcel): CategoryNav = CategoryNav(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CategoryNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryNav> = CategoryNavCreator()
    }
}
