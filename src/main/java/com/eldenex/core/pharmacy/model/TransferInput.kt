package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.core.ApiLevelFlags

/**
 * The transfer form between the transfer screen, its view models and the review. What each field
 * carries, as the view models and the review read them: fromStoreId/toStoreId the patient's first
 * and last name, patientName the e-mail address, prescriptionNumber the other pharmacy's name,
 * requestDate its phone, address the street, isExpedited "transfer all", status the pickup store
 * number, notes the pickup date and pharmacist the pickup time (HHmm).
 */
@SuppressLint("ParcelCreator")
class TransferInput() : Parcelable {
    var patientName: String? = null
    var dateOfBirth: String? = null
    var phoneNumber: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var prescriptionNumber: String? = null
    var isExpedited = false
    var medicines: ArrayList<Medicine>? = null
    var requestDate: String? = null
    var notes: String? = null
    var pharmacist: String? = null
    var status: String? = null
    var fromStoreId: String? = null
    var toStoreId: String? = null

    constructor(ignored: Int) : this()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order leads with the two store ids, unlike the declaration order; the reader
     * copies this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromStoreId)
        dest.writeString(toStoreId)
        dest.writeString(patientName)
        dest.writeString(dateOfBirth)
        dest.writeString(phoneNumber)
        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zipCode)
        dest.writeString(prescriptionNumber)
        dest.writeByte((if (isExpedited) 1 else 0).toByte())
        // The list goes out with writeList, so a null list is written too and must still be read
        // past.
        dest.writeList(medicines)
        dest.writeString(requestDate)
        dest.writeString(notes)
        dest.writeString(pharmacist)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferInput> = object : Parcelable.Creator<TransferInput> {
            override fun createFromParcel(source: Parcel): TransferInput {
                val item = TransferInput(0)
                item.fromStoreId = source.readString()
                item.toStoreId = source.readString()
                item.patientName = source.readString()
                item.dateOfBirth = source.readString()
                item.phoneNumber = source.readString()
                item.address = source.readString()
                item.city = source.readString()
                item.state = source.readString()
                item.zipCode = source.readString()
                item.prescriptionNumber = source.readString()
                item.isExpedited = source.readByte().toInt() != 0
                // The parcelled list is read past; medicines is left empty
                item.medicines =
                        if (ApiLevelFlags.isTiramisuOrLater) {
                            // The list is read with the Medicine class loader only to move the
                            // parcel position past it; its content is discarded.
                            source.readArrayList(Medicine::class.java.classLoader, Medicine::class.java)
                            ArrayList()
                        } else {
                            // Older API levels use the deprecated reader, which also just advances
                            // past the list here.
                            source.readArrayList(Medicine::class.java.classLoader)
                            ArrayList()
                        }
                // These reads follow the list and stay aligned only because the list has been
                // fully consumed above.
                item.requestDate = source.readString()
                item.notes = source.readString()
                item.pharmacist = source.readString()
                item.status = source.readString()
                return item
            }

            override fun newArray(size: Int): Array<TransferInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
