package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only serialized outward; the field order in writeToParcel is the whole wire layout.
 */
@SuppressLint("ParcelCreator")
class PersonalInfo : Parcelable {
    @SerializedName(value = "firstName")
    var firstName: String? = null

    @SerializedName(value = "lastName")
    var lastName: String? = null

    @SerializedName(value = "dob")
    var dob: String? = null

    @SerializedName(value = "gender")
    var gender: String? = null

    @SerializedName(value = "phone")
    var phone: String? = null

    @SerializedName(value = "address")
    var address: String? = null

    @SerializedName(value = "city")
    var city: String? = null

    @SerializedName(value = "state")
    var state: String? = null

    @SerializedName(value = "zip")
    var zip: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.firstName)
        dest.writeString(this.lastName)
        dest.writeString(this.dob)
        dest.writeString(this.gender)
        dest.writeString(this.phone)
        dest.writeString(this.address)
        dest.writeString(this.city)
        dest.writeString(this.state)
        dest.writeString(this.zip)
    }

    override fun describeContents(): Int {
        return 0
    }

}
