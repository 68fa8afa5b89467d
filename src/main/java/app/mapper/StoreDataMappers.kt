/*
 * Converts store, refill, pharmacy-record, loyalty-profile and favorite-store data between entity
 * types and app models, and derives session midpoint timestamps. The functions hold no state of
 * their own. A RefillData from createRefillData has the non-null prescriptions list that
 * toRefillPrescriptionsRequest requires, and that function then zero-pads its store number and
 * turns an empty phone into null. toStore and toStoreList pass every pharmacy-hours string through
 * normalizeStoreHours. Some mappers change their inputs in place, so callers see the padded values
 * afterwards.
 */
package app.mapper

import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.core.refill.RefillData
import com.eldenex.core.signup.Session
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.entity.request.RefillPrescriptionsRequest
import com.eldenex.entity.rx.TProfile
import com.eldenex.entity.rx.TElviVio
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.entity.store.TStore
import app.email.DateFormats
import java.text.ParseException

object StoreDataMappers {

    // A closing time of midnight is shown as 11:59pm
    internal fun normalizeStoreHours(hours: String): String {
        // "Closed" in any letter case is returned unchanged before the suffix check.
        if (hours.equals("Closed", true)) {
            return hours
        }

        val appendToValue = "11:59pm"
        val replacetoValue = "12:00am"

        // The suffix is the last seven characters, the length of "12:00am"; e.g. "9:00am-12:00am"
        // gives index 7, suffix "12:00am" and result "9:00am-11:59pm", while "12:00AM" is kept
        // because the match is exact.
        val lastCharsStartingIdx = hours.length - replacetoValue.length
        val lastChars = hours.substring(lastCharsStartingIdx)

        if (lastChars == replacetoValue) {
            val valueBeforeReplacement = hours.substring(0, lastCharsStartingIdx)

            return valueBeforeReplacement + appendToValue
        }
        return hours
    }

    /**
     * Returns the midpoint between session start and elevated expiration, or null when there is no
     * elevated expiration; e.g. start 1000 and expiration 3000 give 1000 + 1000 = 2000, with the
     * half truncated by toLong.
     */
    fun getElevatedHalfwayTimeStamp(session: Session): Long? {
        return session.elevatedExpirationTimeStamp?.let {
            val remainingTime = it - session.startTime
            session.startTime + (remainingTime * 0.5).toLong()
        }
    }

    /**
     * Same midpoint rule as getElevatedHalfwayTimeStamp, measured against the ordinary expiration
     * timestamp.
     */
    fun getHalfwayTimeStamp(session: Session): Long? {
        return session.expirationTimeStamp?.let {
            val remainingTime = it - session.startTime
            session.startTime + (remainingTime * 0.5).toLong()
        }
    }

    /**
     * Builds the refill request, splitting prescriptions by whether they carry a dosage value,
     * which is sent as the order id; refillData.prescriptions must be non-null, and refillData and
     * its prescriptions are changed in place.
     */
    fun toRefillPrescriptionsRequest(
        refillData: RefillData,
        mSelectedPharmacy: String?,
        phoneNumber: String?
    ): RefillPrescriptionsRequest {

        // Left-pads the pharmacy name with zeros to five characters and writes it back; "123"
        // becomes "00123", while null or names of five or more characters are kept.
        refillData.pharmacyName = refillData.pharmacyName
            ?.takeIf { it.length < 5 }
            ?.let { "00000".substring(it.length) + it }
            ?: refillData.pharmacyName

        // A non-null selected pharmacy replaces the padded name in the request, though refillData
        // still keeps the padded value.
        val pharmacyName = mSelectedPharmacy ?: refillData.pharmacyName

        var noIdPresc: ArrayList<String>? = null
        var refillPrescriptions: ArrayList<RefillPrescription>? = null
        for (prescription in refillData.prescriptions!!) {

            // Drug names shorter than seven characters are zero-padded to seven and written back
            // onto the prescription, e.g. "42" becomes "0000042".
            prescription.drugName = prescription.drugName
                ?.takeIf { it.length < 7 }
                ?.let { "0000000".substring(it.length) + it }
                ?: prescription.drugName

            // The rx number is padded to five only locally; the prescription's own field is left
            // as it was.
            val rxNumber = prescription.rxNumber
                ?.takeIf { it.length < 5 }
                ?.let { "00000".substring(it.length) + it }
                ?: prescription.rxNumber

            // E.g. rx "00012" and drug "0000042" give "000120000042".
            val presInfo = rxNumber + prescription.drugName

            val orderId = prescription.dosage
            // A non-empty dosage pairs the prescription with it as order id; the rest go into the
            // id-less list. Each list is created on first use, so a category with no entries is
            // sent as null, not empty.
            if (!orderId.isNullOrEmpty()) {
                if (refillPrescriptions == null) {
                    refillPrescriptions = ArrayList()
                }
                refillPrescriptions.add(RefillPrescription(presInfo, orderId))
            } else {
                if (noIdPresc == null) {
                    noIdPresc = ArrayList()
                }
                noIdPresc.add(presInfo)
            }
        }

        // An empty phone string becomes null, so the request never carries an empty phone value.
        refillData
            .apply { pharmacyPhone.takeIf { it.isNullOrEmpty() }?.let { pharmacyPhone = null } }

        return RefillPrescriptionsRequest(
            phoneNumber,
            pharmacyName,
            refillData.pharmacyAddress,
            refillData.orderId,
            refillData.pharmacyPhone,
            noIdPresc,
            refillPrescriptions
        )
    }

    /**
     * A store already marked favorite goes into the remove list, otherwise into the add list, and
     * the other list is left unset; the list holds only this store's number.
     */
    fun toFavoriteStoreRequest(store: Store, serviceToken: String?): FavoriteStoreRequest =
        FavoriteStoreRequest().apply {
            this.serviceToken = serviceToken
            val storeNumberList = ArrayList<Int>().apply {
                add(store.storeNumber)
            }
            if (store.isFavorite) {
                remove = storeNumberList
            } else {
                add = storeNumberList
            }
        }

    /**
     * Null or empty input gives an empty list; otherwise one ElviVio per record, in input order.
     * The "Y" flags ignore case, so any other value, including null, counts as false.
     */
    fun toElviVioList(pharmacyData: List<TElviVio>?): ArrayList<ElviVio> {
        val pharmacyList = ArrayList<ElviVio>()
        pharmacyData?.takeIf { it.isNotEmpty() }?.forEach {
            pharmacyList.add(ElviVio().apply {
                isAcrEligible = "Y".equals(it.automatedCourtseyEligible, true)
                isAcrEnrolled = "Y".equals(it.automatedCourtseyEnroll, true)
                currentHistoryIndicator = it.currentHistoryIndicator
                // A date that fails to parse is logged and leaves lastRefillDate at its default,
                // so the record is still added.
                try {
                    it.dateOfService?.let { lastRefillDate = DateFormats.parseSlashDate(it) }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                medicineName = it.medicineName
                // readyToRefill is set only when the record is web-refillable, not yet ready for
                // pickup, flagged ready to refill and has quantity left; otherwise it keeps its
                // default.
                if ("Y".equals(it.webServiceRefiilableIndicator, true)
                        && !"Y".equals(it.readyForPickup, true)
                        && "Y".equals(it.readyToRefill, true)
                        && it.quantityRemaining > 0.0
                ) {
                    readyToRefill = true
                }
                isReadyForPickup = "Y".equals(it.readyForPickup!!, true)
                // A prescription already ready for pickup is never marked refillable, whatever
                // refillableInd says.
                isRefillable = it.refillableInd and !"Y".equals(it.readyForPickup!!, true)
                storeId = it.location
                rxNumber = it.rxNumber
                refillsRemaining = it.unitsPerDay
                pharmacyPhone = it.gcnSequenceNumber
                isNew = it.customerCourtesyConsentRequired
                storeAddress = it.eid
                storePhone = it.customerCourtesyRefillIndicator
                doctorName = it.customerCourtesyRefillType
                pickupCount = it.customerCourtesyRefillStore

                val historyStatus = it.status
                note = historyStatus?.courtesyRefillScriptStatus
                status = historyStatus?.digitalExclusionStatus
            })
        }
        return pharmacyList
    }

    /**
     * Removes every non-digit, then splits into parts of three, three and four digits; e.g. "(123)
     * 456-7890" gives "123", "456", "7890". Null or empty input gives three empty strings.
     */
    fun splitPhoneNumber(phoneNumber: String?): Array<String> {
        if (phoneNumber.isNullOrEmpty()) {
            return arrayOf("", "", "")
        }
        val cleaned = phoneNumber.replace("[^0-9]".toRegex(), "")
        return if (cleaned.length == 10) {
            arrayOf(
                cleaned.substring(0, 3),
                cleaned.substring(3, 6),
                cleaned.substring(6)
            )
        } else {
            // A number without exactly ten digits gives three empty strings
            arrayOf("", "", "")
        }
    }

    /**
     * The single profile phone number fills both phoneNumber and cellNumber, and the zip code
     * comes from the zip prefix field.
     */
    fun toLoyaltyProfile(tProfile: TProfile): LoyaltyProfile = LoyaltyProfile().apply {
        phoneNumber = tProfile.phoneNumber
        cellNumber = tProfile.phoneNumber
        email = tProfile.emailAddress
        firstName = tProfile.firstName
        lastName = tProfile.lastName
        loyaltyNumber = tProfile.wellnessOriginalCardNumber
        city = tProfile.city
        additionalAddress = tProfile.address2
        country = tProfile.country
        state = tProfile.state
        street = tProfile.address1
        zipCode = tProfile.zipCodePrefix
    }

    /**
     * Starts a RefillData with an empty prescriptions list and an empty patientName; the last name
     * is stored in status.
     */
    fun createRefillData(
        storeNumber: String,
        pharmacyAddress: String?,
        orderId: String?,
        lastName: String,
        phoneNumber: String
    ): RefillData = RefillData().apply {
        this.pharmacyAddress = pharmacyAddress
        this.orderId = orderId
        status = lastName
        patientName = ""
        pharmacyPhone = phoneNumber
        // toRefillPrescriptionsRequest later zero-pads this store number to five characters.
        pharmacyName = storeNumber
        prescriptions = ArrayList()
    }

    fun toStore(tStore: TStore): Store = Store().apply {
        address = tStore.address
        city = tStore.city
        fullPhone = tStore.fullPhone
        fullZipCode = tStore.fullZipCode
        latitude = tStore.latitude
        locationDescription = tStore.locationDescription
        longitude = tStore.longitude
        milesFromCenter = tStore.milesFromCenter
        name = tStore.name
        // Each pharmacy-hours value must be non-null and goes through normalizeStoreHours, so a
        // midnight close reads as 11:59pm; the plain store hours are copied unchanged.
        rxHrsFri = normalizeStoreHours(tStore.rxHrsFri!!)
        rxHrsMon = normalizeStoreHours(tStore.rxHrsMon!!)
        rxHrsSat = normalizeStoreHours(tStore.rxHrsSat!!)
        rxHrsSun = normalizeStoreHours(tStore.rxHrsSun!!)
        rxHrsThu = normalizeStoreHours(tStore.rxHrsThu!!)
        rxHrsTue = normalizeStoreHours(tStore.rxHrsTue!!)
        rxHrsWed = normalizeStoreHours(tStore.rxHrsWed!!)
        state = tStore.state
        storeHolidayHoursList = tStore.holidayHours
        storeHoursFriday = tStore.storeHoursFriday
        storeHoursMonday = tStore.storeHoursMonday
        storeHoursTuesday = tStore.storeHoursTuesday
        storeHoursWednesday = tStore.storeHoursWednesday
        storeHoursThursday = tStore.storeHoursThursday
        storeHoursFriday = tStore.storeHoursFriday
        storeHoursSaturday = tStore.storeHoursSaturday
        storeHoursSunday = tStore.storeHoursSunday
        storeNumber = tStore.storeNumber
        originalStoreNumber = tStore.originalStoreNumber
        storeType = tStore.storeType
        timeZone = tStore.timeZone
        zipcode = tStore.zipcode
        specialServiceKeys = tStore.specialServiceKeys
    }

    /**
     * Maps each remote store in order through toStore; null input returns an empty list.
     */
    fun toStoreList(remoteStores: List<TStore>?): ArrayList<Store> {
        val storeList = ArrayList<Store>()
        remoteStores ?: return storeList
        for (remoteStore in remoteStores) {
            storeList.add(toStore(remoteStore))
        }
        return storeList
    }
}
