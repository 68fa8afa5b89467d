/*
 * Holds a customer address, with street as a list of strings and a nested StateRegion, as a
 * Parcelable value type. writeToParcel writes the ten fields flat in constructor order, and
 * CREATOR reads them back in the same order. The StateRegion's own fields therefore sit inline
 * between city and zipCode. Card and CardInfoNav embed this layout directly in their parcels, so
 * adding, removing or reordering a field here shifts their layout as well.
 */
package com.eldenex.feature.cart.navigation.navtype

import android.os.Parcel
import android.os.Parcelable

class CustomerAddress(
    val firstName: String,
    val lastName: String,
    val company: String?,
    val street: List<String>,
    val city: String,
    val state: StateRegion,
    val zipCode: String?,
    val phoneNumber: String,
    val isDefaultShipping: Boolean,
    val isDefaultBilling: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
        // company may be null; Parcel.writeString records a null marker that readString later
        // turns back into null.
        dest.writeString(company)
        // The list is written with its size first, and createStringArrayList reads it back as an
        // ArrayList, so an empty list comes back empty.
        dest.writeStringList(street)
        dest.writeString(city)
        // StateRegion writes inline here, so its reader must be called at the matching point in
        // createFromParcel.
        state.writeToParcel(dest, flags)
        dest.writeString(zipCode)
        dest.writeString(phoneNumber)
        // Both flags go out as ints, 1 for true and 0 for false, and are read back as true for any
        // non-zero value.
        dest.writeInt(if (isDefaultShipping) 1 else 0)
        dest.writeInt(if (isDefaultBilling) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerAddress) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (company != other.company) return false
        // Lists compare element by element in order, so the same strings in a different order make
        // two addresses unequal.
        if (street != other.street) return false
        if (city != other.city) return false
        if (state != other.state) return false
        if (zipCode != other.zipCode) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isDefaultShipping != other.isDefaultShipping) return false
        if (isDefaultBilling != other.isDefaultBilling) return false
        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        // Nullable fields add 0 when null, which keeps hashCode consistent with equals for
        // addresses without a company or zipCode.
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + street.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isDefaultShipping.hashCode()
        result = 31 * result + isDefaultBilling.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerAddress(firstName=$firstName, lastName=$lastName, company=$company, street=$street, city=$city, state=$state, zipCode=$zipCode, phoneNumber=$phoneNumber, isDefaultShipping=$isDefaultShipping, isDefaultBilling=$isDefaultBilling)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAddress> =
            object : Parcelable.Creator<CustomerAddress> {
                override fun createFromParcel(parcel: Parcel): CustomerAddress {
                    // Only company and zipCode accept null on read; the other string reads and
                    // createStringArrayList use !!, which throws on a null slot.
                    return CustomerAddress(
                        firstName = parcel.readString()!!,
                        lastName = parcel.readString()!!,
                        company = parcel.readString(),
                        street = parcel.createStringArrayList()!!,
                        city = parcel.readString()!!,
                        state = StateRegion.CREATOR.createFromParcel(parcel),
                        zipCode = parcel.readString(),
                        phoneNumber = parcel.readString()!!,
                        isDefaultShipping = parcel.readInt() != 0,
                        isDefaultBilling = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CustomerAddress?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
