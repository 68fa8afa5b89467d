/*
 * Holds the answers of a vaccination form (a code, a self-or-other flag, a weight answer, a store
 * number and nested personal details), filled one by one through setters and mapped to JSON keys
 * by Gson's SerializedName. writeToParcel fixes the Parcel layout, so anything reading it back
 * must take the fields in the same order and byte widths.
 */
package com.eldenex.core.pharmacy.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
class ImmuneInfo : Parcelable {
    @SerializedName(value = "vaccinationCode")
    private var vaccinationCode: String? = null

    /**
     * Nullable so that "not answered" stays distinct from false, although the setter only accepts
     * non-null values.
     */
    @SerializedName(value = "isImmunizationSelf")
    private var immunizationSelf: Boolean? = null

    @SerializedName(value = "isweightgreater")
    private var isWeightGreater: Boolean = false

    @SerializedName(value = "weight")
    private var weight: String? = null

    @SerializedName(value = "storeNumber")
    private var storeNumber: Int? = null

    @SerializedName(value = "personalInfo")
    private var personalInfo: PersonalInfo? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeString(vaccinationCode)
        // Three byte states keep null apart from the two real answers: true writes 1 and false
        // writes 0.
        if (immunizationSelf == null) {
            writeByte(2.toByte()) //2 means immunizationSelf is null
        } else {
            writeByte(if (immunizationSelf!!) 1 else 0)
        }
        writeByte(if (isWeightGreater!!) 1 else 0)
        dest.writeString(weight)
        // A presence byte comes first: 0 alone means null, while 1 is followed by the int, so
        // store 42 writes byte 1 and then int 42.
        if (storeNumber == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeInt(storeNumber!!)
        }
        // writeValue puts a type tag ahead of the nested PersonalInfo, so a null personalInfo is
        // also accepted here.
        dest.writeValue(personalInfo)
    }

    fun setVaccinationCode(vaccinationCode: String?) {
        this.vaccinationCode = vaccinationCode
    }

    /**
     * Collapses the three states, so null and false both read as false.
     */
    fun getImmunizationSelf(): Boolean = immunizationSelf == true

    fun setImmunizationSelf(immunizationSelf: Boolean) {
        this.immunizationSelf = immunizationSelf
    }

    fun setWeightGreater(weightGreater: Boolean) {
        isWeightGreater = weightGreater
    }

    /** Whoever answers that they weigh more than the limit is not asked for a weight. */
    fun isWeightExempt(): Boolean = isWeightGreater

    fun setWeight(weight: String?) {
        this.weight = weight
    }

    fun setStoreNumber(storeNumber: Int?) {
        this.storeNumber = storeNumber
    }

    fun setPersonalInfo(personalInfo: PersonalInfo?) {
        this.personalInfo = personalInfo
    }

    override fun describeContents(): Int {
        return 0
    }

}
