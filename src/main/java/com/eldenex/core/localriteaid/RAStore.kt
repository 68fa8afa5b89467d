/*
 * Holds one store's address, coordinates, contact data, services and per-day store and pharmacy
 * hours as mutable fields, mostly nullable. It picks the hours string for a weekday, and it
 * flattens and restores every field through an Android Parcel. The weekday lookups read
 * Calendar.DAY_OF_WEEK in the device's default time zone. The Parcel constructor and writeToParcel
 * must visit the fields in the same order with the same encodings: a presence byte before each
 * nullable Double, and one byte for each Boolean.
 */
package com.eldenex.core.localriteaid

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Android intermediary model object representing a store.
 */
@Keep
class RAStore : Parcelable {
    var address: String? = null
    var city: String? = null
    var fullPhone: String? = null
    var fullZipCode: String? = null
    /**
     * Nullable; when null it is parcelled as a single 0 byte with no Double after it.
     */
    var latitude: Double? = null
    var locationDescription: String? = null
    var longitude: Double? = null
    var milesFromCenter: Double? = null
    var name: String? = null
    var immunization: Boolean = false
    var immunizationRendered: Boolean = false
    var immunizationText: String? = null
    var servicesString: String? = null
    var photosString: String? = null
    var specialityString: String? = null
    var rxHrsFri: String? = null
    var rxHrsMon: String? = null
    var rxHrsSat: String? = null
    var rxHrsSun: String? = null
    var rxHrsThu: String? = null
    var rxHrsTue: String? = null
    var rxHrsWed: String? = null
    var sortPriority: Int = 0
    var specialStoreIndicator: String? = null
    var state: String? = null
    var storeHoursFriday: String? = null
    /**
     * One string covers Monday through Thursday; the store-hour lookups fall back to it for every
     * day other than Friday, Saturday and Sunday.
     */
    var storeHoursMondayToThursday: String? = null
    var storeHoursSaturday: String? = null
    var storeHoursSunday: String? = null
    var storeNumber: Int = 0
    var storeType: String? = null
    /**
     * None of the hour lookups read this; they all use the device's default time zone.
     */
    var timeZone: String? = null
    var zipcode: String? = null
    var details: String? = null
    var isFavorite: Boolean = false
    var isStoreSelectedForPickup: Boolean = false

    /**
     * Returns the pharmacy hours for the weekday of date. Sunday, Saturday and Friday have their
     * own fields, as do Tuesday to Thursday; Monday returns rxHrsMon. The date is read in the device's
     * default time zone, not in timeZone. date must not be null, because Calendar.setTime
     * dereferences it.
     */
    fun getRxTimeFor(date: Date?): String? {
        // rxHrsMon is the starting value, and Monday matches no branch below, so a Monday date
        // keeps it.
        var time = rxHrsMon
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a Thursday date gives 5, which
        // selects rxHrsThu.
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> time = rxHrsSun
            Calendar.SATURDAY -> time = rxHrsSat
            Calendar.FRIDAY -> time = rxHrsFri
            Calendar.TUESDAY -> time = rxHrsTue
            Calendar.WEDNESDAY -> time = rxHrsWed
            Calendar.THURSDAY -> time = rxHrsThu
        }

        return time
    }

    /**
     * Same lookup as getRxTimeFor, using the current instant in the device's default time zone.
     * For example, a Wednesday gives rxHrsWed.
     */
    fun getRxTimeForToday(): String? {
        // No time is set on this calendar, so it holds the moment getInstance was called.
        var time = rxHrsMon
        // Returns a calendar instance "US" Locale.
        val calendar = Calendar.getInstance(Locale.US)

        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> time = rxHrsSun
            Calendar.SATURDAY -> time = rxHrsSat
            Calendar.FRIDAY -> time = rxHrsFri
            Calendar.TUESDAY -> time = rxHrsTue
            Calendar.WEDNESDAY -> time = rxHrsWed
            Calendar.THURSDAY -> time = rxHrsThu
        }

        return time
    }

    /**
     * Returns the store hours for the weekday of date, read in the device's default time zone;
     * Friday, Saturday and Sunday have their own fields. A null date fails in the setTime call, as
     * in getRxTimeFor.
     */
    fun getStoreTimeFor(date: Date?): String? {
        // Monday through Thursday match no branch, so a Tuesday date returns this default
        // unchanged.
        var time = storeHoursMondayToThursday
        val calendar = Calendar.getInstance(Locale.US)
        calendar.time = date

        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> time = storeHoursSunday
            Calendar.SATURDAY -> time = storeHoursSaturday
            Calendar.FRIDAY -> time = storeHoursFriday
        }

        return time
    }

    /**
     * Same lookup as getStoreTimeFor, but for the moment of the call; a Saturday gives
     * storeHoursSaturday.
     */
    fun getStoreTimeForToday(): String? {
        var time = storeHoursMondayToThursday
        val calendar = Calendar.getInstance(Locale.US)

        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> time = storeHoursSunday
            Calendar.SATURDAY -> time = storeHoursSaturday
            Calendar.FRIDAY -> time = storeHoursFriday
        }

        return time
    }

    /**
     * Returns 0 because nothing but plain values is written; the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on only one side shifts every later read onto the wrong bytes.
     */
    constructor(parcel: Parcel) {
        address = parcel.readString()
        city = parcel.readString()
        fullPhone = parcel.readString()
        fullZipCode = parcel.readString()
        // A 0 presence byte means null and no Double follows; any other byte means a Double comes
        // next.
        latitude = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        locationDescription = parcel.readString()
        longitude = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        milesFromCenter = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        name = parcel.readString()
        // Any nonzero byte reads back as true.
        immunization = parcel.readByte().toInt() != 0
        immunizationRendered = parcel.readByte().toInt() != 0
        immunizationText = parcel.readString()
        servicesString = parcel.readString()
        photosString = parcel.readString()
        specialityString = parcel.readString()
        rxHrsFri = parcel.readString()
        rxHrsMon = parcel.readString()
        rxHrsSat = parcel.readString()
        rxHrsSun = parcel.readString()
        rxHrsThu = parcel.readString()
        rxHrsTue = parcel.readString()
        rxHrsWed = parcel.readString()
        // Int fields are written bare, with no presence byte, because they are not nullable.
        sortPriority = parcel.readInt()
        specialStoreIndicator = parcel.readString()
        state = parcel.readString()
        storeHoursFriday = parcel.readString()
        storeHoursMondayToThursday = parcel.readString()
        storeHoursSaturday = parcel.readString()
        storeHoursSunday = parcel.readString()
        storeNumber = parcel.readInt()
        storeType = parcel.readString()
        timeZone = parcel.readString()
        zipcode = parcel.readString()
        details = parcel.readString()
        isFavorite = parcel.readByte().toInt() != 0
        isStoreSelectedForPickup = parcel.readByte().toInt() != 0
    }

    /**
     * Each write here must mirror the matching read in the Parcel constructor, both in position
     * and in encoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(fullPhone)
        parcel.writeString(fullZipCode)
        // For example, latitude 40.7 writes byte 1 and then 40.7, while a null latitude writes
        // only byte 0.
        if (latitude == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            // The !! is needed because latitude is a mutable class property, so Kotlin cannot
            // smart-cast it after the null check.
            parcel.writeDouble(latitude!!)
        }
        parcel.writeString(locationDescription)
        if (longitude == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeDouble(longitude!!)
        }
        if (milesFromCenter == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeDouble(milesFromCenter!!)
        }
        parcel.writeString(name)
        // Booleans are written as 1 or 0 in a single byte.
        parcel.writeByte((if (immunization) 1 else 0).toByte())
        parcel.writeByte((if (immunizationRendered) 1 else 0).toByte())
        parcel.writeString(immunizationText)
        parcel.writeString(servicesString)
        parcel.writeString(photosString)
        parcel.writeString(specialityString)
        parcel.writeString(rxHrsFri)
        parcel.writeString(rxHrsMon)
        parcel.writeString(rxHrsSat)
        parcel.writeString(rxHrsSun)
        parcel.writeString(rxHrsThu)
        parcel.writeString(rxHrsTue)
        parcel.writeString(rxHrsWed)
        parcel.writeInt(sortPriority)
        parcel.writeString(specialStoreIndicator)
        parcel.writeString(state)
        parcel.writeString(storeHoursFriday)
        parcel.writeString(storeHoursMondayToThursday)
        parcel.writeString(storeHoursSaturday)
        parcel.writeString(storeHoursSunday)
        parcel.writeInt(storeNumber)
        parcel.writeString(storeType)
        parcel.writeString(timeZone)
        parcel.writeString(zipcode)
        parcel.writeString(details)
        parcel.writeByte((if (isFavorite) 1 else 0).toByte())
        parcel.writeByte((if (isStoreSelectedForPickup) 1 else 0).toByte())
    }

    /**
     * Leaves every nullable field null, the Int fields 0 and the Boolean fields false.
     */
    constructor()

    companion object {
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel) : Store {
                return Store(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }
}
