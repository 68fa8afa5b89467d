/*
 * Holds one refill order, its pharmacy contact details and its prescriptions, and passes them
 * between Android components as a Parcelable. refillDate and pickupDate store nothing themselves;
 * they read and write orderId and pharmacyAddress. writeToParcel emits seven strings and then the
 * typed prescription list, and CREATOR must read them back in that same order.
 */
package com.eldenex.core.refill

import android.os.Parcel
import android.os.Parcelable

/**
 * Refill details.
 */
class RefillData : Parcelable {
    var orderId: String? = null
    var patientName: String? = null
    var status: String? = null
    var pharmacyName: String? = null
    var pharmacyPhone: String? = null
    var pharmacyAddress: String? = null
    /** The pickup time: the request sends [orderId] as it. */
    var refillDate: String?
        get() = orderId
        set(value) {
            // This setter writes orderId, so the two properties always hold the same value, and
            // changing one changes the other.
            orderId = value
        }
    /** The pickup day chosen on the refill review ("yyyy-MM-dd"): the request sends [pharmacyAddress] as it. */
    var pickupDate: String?
        get() = pharmacyAddress
        set(value) {
            // Setting pickupDate replaces pharmacyAddress, so these two can never carry separate
            // values.
            pharmacyAddress = value
        }
    /** The name a transfer refill is under; "" (the review list then shows each drug's own name). */
    @JvmField var transferName: String = ""
    /**
     * Null until assigned, so addPrescription throws until a list is set; after unparceling it
     * holds the list built by createTypedArrayList.
     */
    var prescriptions: MutableList<Prescription>? = null

    fun addPrescription(drugName: String?, rxNumber: String?, dosage: String?) {
        val prescription = Prescription()
        prescription.drugName = drugName
        prescription.rxNumber = rxNumber
        prescription.dosage = dosage
        // The !! throws when prescriptions is null, and duplicates are not checked, so the same
        // rxNumber added twice gives two entries.
        prescriptions!!.add(prescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(patientName)
        dest.writeString(status)
        dest.writeString(pharmacyName)
        dest.writeString(pharmacyPhone)
        dest.writeString(pharmacyAddress)
        // refillDate returns orderId, so this seventh string is orderId written a second time;
        // transferName is never written, so a recreated instance keeps its initial value.
        dest.writeString(refillDate)
        dest.writeTypedList(prescriptions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefillData> = object : Parcelable.Creator<RefillData> {
            override fun createFromParcel(source: Parcel): RefillData {
                val refillData = RefillData()
                refillData.orderId = source.readString()
                refillData.patientName = source.readString()
                refillData.status = source.readString()
                refillData.pharmacyName = source.readString()
                refillData.pharmacyPhone = source.readString()
                refillData.pharmacyAddress = source.readString()
                // This assigns orderId again from the seventh string; when writeToParcel produced
                // the parcel, both strings came from the same orderId.
                refillData.refillDate = source.readString()
                refillData.prescriptions = source.createTypedArrayList(Prescription.CREATOR)
                return refillData
            }

            override fun newArray(size: Int): Array<RefillData?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Prescription : Parcelable {
        var drugName: String? = null
        var rxNumber: String? = null
        var dosage: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(drugName)
            dest.writeString(rxNumber)
            dest.writeString(dosage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Prescription> = object : Parcelable.Creator<Prescription> {
                override fun createFromParcel(source: Parcel): Prescription {
                    val prescription = Prescription()
                    prescription.drugName = source.readString()
                    prescription.rxNumber = source.readString()
                    prescription.dosage = source.readString()
                    return prescription
                }

                override fun newArray(size: Int): Array<Prescription?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
