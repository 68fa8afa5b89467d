/*
 * Holds one store's address, coordinates, phone, pharmacy (Rx) and store hours per weekday,
 * holiday hours, service data and user flags, and carries it between Android components as a
 * Parcelable. A Parcel stores no field names, so the Parcel constructor and writeToParcel must
 * handle the fields in exactly the same order and with the same encodings. CREATOR rebuilds
 * instances through that constructor. The hour getters pick one per-day string by the day of week
 * of a US-locale Calendar, either for the current moment or for a given Date.
 */
package com.eldenex.core.localriteaid

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.eldenex.entity.store.StoreHolidayHours
import extensions.readStoreHolidayHours
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
class Store() : Parcelable {
    var address: String? = null
    var city: String? = null
    var fullPhone: String? = null
    var fullZipCode: String? = null
    var latitude: Double? = null
    var locationDescription: String? = null
    var longitude: Double? = null
    var milesFromCenter: Double? = null
    var name: String? = null
    var originalStoreNumber: Int = 0
    /**
     * getSpecialServiceCode clears and refills this list and returns this same object, so a list
     * returned by an earlier call changes on the next call.
     */
    var specialServiceArrayList = mutableListOf<String>()
    var storeHolidayHoursList: List<StoreHolidayHours>? = null
    var specialServiceKeys: Any? = null
    var storeHoursMonday: String? = null
    var storeHoursThursday: String? = null
    var storeHoursTuesday: String? = null
    var storeHoursWednesday: String? = null

    var immunization: Boolean = false
    var immunizationRendered: Boolean = false
    var immunizationText: String? = null

    var servicesString: String? = null
    var photosString: String? = null
    var specialityString: String? = null
    var rediClinicOnlyStoreType: String? = null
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
     * The day getters use this field only in their else branches, which run only when DAY_OF_WEEK
     * matches none of the seven weekday constants; it is still parceled.
     */
    var storeHoursMondayToThursday: String? = null
    var storeHoursSaturday: String? = null
    var storeHoursSunday: String? = null
    var storeNumber: Int = 0
    var storeType: String? = null
    var timeZone: String? = null
    var zipcode: String? = null
    var details: String? = null

    var isFavorite: Boolean = false
    var isStoreSelectedForPickup: Boolean = false

    /**
     * Reads fields in the exact order writeToParcel writes them. A new field needs its read and
     * its write at matching positions, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        city = parcel.readString()
        fullPhone = parcel.readString()
        fullZipCode = parcel.readString()

        // A nullable Double is stored as a presence byte followed by the value only when present.
        // For example, latitude 40.5 is written as byte 1 then 40.5, and null is written as byte 0
        // alone, so no double is read.
        latitude = if (parcel.readByte() == 0.toByte()) null else parcel.readDouble()

        locationDescription = parcel.readString()
        longitude = if (parcel.readByte() == 0.toByte()) null else parcel.readDouble()
        milesFromCenter = if (parcel.readByte() == 0.toByte()) null else parcel.readDouble()

        name = parcel.readString()
        // Each Boolean occupies one byte, and any nonzero byte reads as true.
        immunization = parcel.readByte() != 0.toByte()
        immunizationRendered = parcel.readByte() != 0.toByte()
        immunizationText = parcel.readString()

        servicesString = parcel.readString()
        photosString = parcel.readString()
        specialityString = parcel.readString()
        rediClinicOnlyStoreType = parcel.readString()
        rxHrsFri = parcel.readString()
        rxHrsMon = parcel.readString()
        rxHrsSat = parcel.readString()
        rxHrsSun = parcel.readString()
        rxHrsThu = parcel.readString()
        rxHrsTue = parcel.readString()
        rxHrsWed = parcel.readString()
        sortPriority = parcel.readInt()

        specialStoreIndicator = parcel.readString()
        state = parcel.readString()
        // Holiday hours are read into a fresh list, so storeHolidayHoursList is non-null after
        // this constructor, though it may be empty.
        val holidays = mutableListOf<StoreHolidayHours>()
        // From API 33 the holidays are read through the readStoreHolidayHours extension. Older
        // versions use the class-loader form of readList, which API 33 deprecates.
        if (Build.VERSION.SDK_INT >= 33) {
            parcel.readStoreHolidayHours(
                    holidays,
                    StoreHolidayHours::class.java.classLoader
            )
        } else {
            parcel.readList(holidays, StoreHolidayHours::class.java.classLoader)
        }
        storeHolidayHoursList = holidays
        storeHoursFriday = parcel.readString()
        storeHoursMondayToThursday = parcel.readString()
        storeHoursSaturday = parcel.readString()
        storeHoursSunday = parcel.readString()
        // storeNumber is read before originalStoreNumber, matching the write order, since both are
        // plain ints and a swap would go unnoticed.
        storeNumber = parcel.readInt()
        originalStoreNumber = parcel.readInt()
        storeHoursMonday = parcel.readString()
        storeHoursTuesday = parcel.readString()
        storeHoursWednesday = parcel.readString()
        storeHoursThursday = parcel.readString()
        storeType = parcel.readString()
        timeZone = parcel.readString()
        zipcode = parcel.readString()
        details = parcel.readString()
        isFavorite = parcel.readByte() != 0.toByte()
        isStoreSelectedForPickup = parcel.readByte() != 0.toByte()
        // specialServiceKeys is last in the parcel and uses readValue, so it must hold a type that
        // Parcel.writeValue accepts.
        specialServiceKeys = parcel.readValue(Store::class.java.classLoader)
    }

    /**
     * Normalizes a service detail into the shared list. A String becomes a single entry, for
     * example "A" gives ["A"]. Any other non-null value is cast to List<String> and copied, so a
     * value that is not a List throws ClassCastException. Null leaves the list empty.
     */
    fun getSpecialServiceCode(serviceDetail: Any?): List<String> {
        specialServiceArrayList.clear()
        if (serviceDetail is String) {
            specialServiceArrayList.add(serviceDetail)
        } else if (serviceDetail != null) {
            specialServiceArrayList.addAll(serviceDetail as List<String>)
        }
        return specialServiceArrayList
    }

    /*StartBlock: to extract Rx/Store hours based on days of week*/
    val rxTimeForToday: String?
        /**
         * get Rx day time for today
         *
         * @return Rx time for today
         */
        get() {
            // The Calendar reflects the moment of the call in the device's default time zone, so
            // the result changes at local midnight. Locale.US does not change the DAY_OF_WEEK
            // constants.
            val calendar = Calendar.getInstance(Locale.US)
            return when (calendar[Calendar.DAY_OF_WEEK]) {
                // Each weekday maps to its own Rx field. The else branch falls back to rxHrsMon.
                Calendar.SATURDAY -> this.rxHrsSat
                Calendar.SUNDAY -> this.rxHrsSun
                Calendar.MONDAY -> this.rxHrsMon
                Calendar.TUESDAY -> this.rxHrsTue
                Calendar.WEDNESDAY -> this.rxHrsWed
                Calendar.THURSDAY -> this.rxHrsThu
                Calendar.FRIDAY -> this.rxHrsFri
                else -> this.rxHrsMon
            }
        }

    /**
     * get store day time for today
     *
     * @return store time for today
     */
    val storeTimeForToday: String?
        get() {
            // Same day lookup as rxTimeForToday, but over the store-hours fields, with
            // storeHoursMondayToThursday as the fallback.
            val calendar = Calendar.getInstance(Locale.US)
            return when (calendar[Calendar.DAY_OF_WEEK]) {
                Calendar.SATURDAY -> this.storeHoursSaturday
                Calendar.SUNDAY -> this.storeHoursSunday
                Calendar.MONDAY -> this.storeHoursMonday
                Calendar.TUESDAY -> this.storeHoursTuesday
                Calendar.WEDNESDAY -> this.storeHoursWednesday
                Calendar.THURSDAY -> this.storeHoursThursday
                Calendar.FRIDAY -> this.storeHoursFriday
                else -> this.storeHoursMondayToThursday
            }
        }

    /**
     * get store day time of specific day
     *
     * @param currentDate current date.
     * @return store time of day.
     */
    fun getStoreTimeFor(currentDate: Date): String? {
        val calendar = Calendar.getInstance(Locale.US)
        // The Date is read in the device's default time zone, not the timeZone field. An instant
        // just after midnight in one zone can therefore fall on another weekday than it does at
        // the store.
        calendar.time = currentDate
        // For example, a Date that falls on a Sunday returns storeHoursSunday.
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SATURDAY -> this.storeHoursSaturday
            Calendar.SUNDAY -> this.storeHoursSunday
            Calendar.MONDAY -> this.storeHoursMonday
            Calendar.TUESDAY -> this.storeHoursTuesday
            Calendar.WEDNESDAY -> this.storeHoursWednesday
            Calendar.THURSDAY -> this.storeHoursThursday
            Calendar.FRIDAY -> this.storeHoursFriday
            else -> this.storeHoursMondayToThursday
        }
    }

    /**
     * get Rx day time for current date
     *
     * @param currentDate current date
     * @return Rx time of day.
     */
    fun getRxTimeFor(currentDate: Date): String? {
        val calendar = Calendar.getInstance(Locale.US)
        // Rx counterpart of getStoreTimeFor, with the same time-zone handling and rxHrsMon as the
        // fallback.
        calendar.time = currentDate
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SATURDAY -> this.rxHrsSat
            Calendar.SUNDAY -> this.rxHrsSun
            Calendar.MONDAY -> this.rxHrsMon
            Calendar.TUESDAY -> this.rxHrsTue
            Calendar.WEDNESDAY -> this.rxHrsWed
            Calendar.THURSDAY -> this.rxHrsThu
            Calendar.FRIDAY -> this.rxHrsFri
            else -> this.rxHrsMon
        }
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(fullPhone)
        parcel.writeString(fullZipCode)

        // Writes a presence byte of 0 or 1, then the double only when it is present, matching the
        // three nullable reads in the constructor.
        if (this.latitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(this.latitude!!)
        }

        parcel.writeString(locationDescription)
        if (this.longitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(this.longitude!!)
        }

        if (this.milesFromCenter == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeDouble(this.milesFromCenter!!)
        }

        parcel.writeString(name)

        // Booleans are written as byte 1 or 0.
        parcel.writeByte((if (immunization) 1 else 0).toByte())
        parcel.writeByte((if (immunizationRendered) 1 else 0).toByte())
        parcel.writeString(immunizationText)

        parcel.writeString(servicesString)
        parcel.writeString(photosString)
        parcel.writeString(specialityString)
        parcel.writeString(rediClinicOnlyStoreType)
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
        // The list may be null here. The constructor reads it back into a new list in both API
        // branches.
        parcel.writeList(storeHolidayHoursList)
        parcel.writeString(storeHoursFriday)
        parcel.writeString(storeHoursMondayToThursday)
        parcel.writeString(storeHoursSaturday)
        parcel.writeString(storeHoursSunday)
        parcel.writeInt(storeNumber)
        // Must stay directly after storeNumber to match the read order.
        parcel.writeInt(originalStoreNumber)
        parcel.writeString(storeHoursMonday)
        parcel.writeString(storeHoursTuesday)
        parcel.writeString(storeHoursWednesday)
        parcel.writeString(storeHoursThursday)

        parcel.writeString(storeType)
        parcel.writeString(timeZone)
        parcel.writeString(zipcode)
        parcel.writeString(details)

        parcel.writeByte((if (isFavorite) 1 else 0).toByte())
        parcel.writeByte((if (isStoreSelectedForPickup) 1 else 0).toByte())

        // writeValue writes a type tag with the value, which lets readValue restore an Any? of
        // several supported types.
        parcel.writeValue(specialServiceKeys)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Store> = object : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                // Delegates to the Parcel constructor, so the parcel must have been written by
                // writeToParcel.
                return Store(parcel)
            }

            override fun newArray(size: Int): Array<Store?> {
                // Returns an array of nulls, which the framework fills with unparceled Stores.
                return arrayOfNulls(size)
            }
        }
    }
}
