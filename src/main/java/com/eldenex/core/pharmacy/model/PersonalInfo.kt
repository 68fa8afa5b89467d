/*
 * Holds a person's name, birth date, gender, phone and postal address as nullable strings, set
 * through individual setters and mapped to JSON keys by Gson's SerializedName. No getters are
 * declared, so the values leave the object only through Gson or writeToParcel. ImmuneInfo nests an
 * instance and writes it with writeValue.
 */
package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class PersonalInfo : Parcelable {
    @SerializedName(value = "firstName")
    private var firstName: String? = null

    @SerializedName(value = "lastName")
    private var lastName: String? = null

    /**
     * The birth date is kept as free text, and no format is checked here.
     */
    @SerializedName(value = "dob")
    private var dob: String? = null

    @SerializedName(value = "gender")
    private var gender: String? = null

    @SerializedName(value = "phone")
    private var phone: String? = null

    @SerializedName(value = "address")
    private var address: String? = null

    @SerializedName(value = "city")
    private var city: String? = null

    @SerializedName(value = "state")
    private var state: String? = null

    @SerializedName(value = "zip")
    private var zip: String? = null

    /**
     * Writes all nine strings in declaration order. writeString accepts null, so unset fields
     * travel as null, and a reader must take them back in exactly this order.
     */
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

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setDob(dob: String?) {
        this.dob = dob
    }

    fun setGender(gender: String?) {
        this.gender = gender
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    fun setCity(city: String?) {
        this.city = city
    }

    fun setState(state: String?) {
        this.state = state
    }

    fun setZip(zip: String?) {
        this.zip = zip
    }

    override fun describeContents(): Int {
        return 0
    }

}
