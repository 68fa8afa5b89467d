/*
 * Parcelable carrier of a product's review summary, built either directly or from ProductDetails,
 * and written and read field by field in one fixed order.
 */
package com.eldenex.feature.shop.app.navigation.navtype

import android.os.Parcel
import android.os.Parcelable
import app.product.ProductDetails
data class ProductReviewInfoNav(
    val name: String,
    val rating: Float,
    val numberOfReviews: Int,
    val imageUrl: String,
    val imageDescription: String
) : Parcelable {
    /**
     * Copies the name, the review count, and the thumbnail URL and label, converting rating with
     * toFloat because it is stored as Float.
     */
    constructor(product: ProductDetails) : this(
        name = product.name,
        rating = product.rating.toFloat(),
        numberOfReviews = product.numberOfReviews,
        imageUrl = product.thumbnail.url,
        imageDescription = product.thumbnail.label
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeFloat(rating)
        out.writeInt(numberOfReviews)
        out.writeString(imageUrl)
        out.writeString(imageDescription)
    }

    class ProductReviewInfoNavCreator : Parcelable.Creator<ProductReviewInfoNav> {
        /**
         * Reads string, float, int, string, string, matching writeToParcel. A null in any string
         * slot makes the !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): ProductReviewInfoNav = ProductReviewInfoNav(
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ProductReviewInfoNav?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviewInfoNav> = ProductReviewInfoNavCreator()
    }
}
