/*
 * Fetches one page of stores from StoreService and copies each response store, field by field,
 * into the app's Store model, including its holiday hours. The network call and the mapping run
 * together inside call on Dispatchers.IO, and the Result that call produces is what getStores
 * returns.
 */
package store.repository

import app.network2.call
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.store.StoreHolidayHours
import com.eldenex.feature.store.data.rest.service.StoreService
import kotlinx.coroutines.Dispatchers
import stores.StoreRepository

/**
 * Loads stores from [StoreService] and maps them to the app's store model.
 */
class RemoteStoreRepository(
    private val storeService: StoreService
) : StoreRepository {
    
    /**
     * Get stores from the store service
     */
    override suspend fun getStores(
        inStoreHour: Boolean?,
        orderBy: String?,
        openNow: Boolean?,
        pageNo: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?,
        zipCode: String?,
    ): Result<List<Store>> {
        return call(Dispatchers.IO) {
            // Arguments go positionally, so their order must match StoreService.getStores. A null
            // orderBy is sent as an empty string: null becomes "" while "distance" passes
            // unchanged.
            val response = storeService.getStores(
                inStoreHour,
                orderBy.orEmpty(),
                openNow,
                pageNo,
                pageSize,
                latitude,
                longitude,
                zipCode
            ).getDataOrThrow()
            
            // Map API response to existing app model
            response.stores.map { store ->
                Store().apply {
                    // Each response store yields a new Store, and any Store property not assigned
                    // below keeps whatever Store() starts with.
                    this.storeNumber = store.storeNumber
                    
                    // Address information
                    address = store.address
                    city = store.city
                    state = store.state
                    // This is Store's zipcode property; the getStores parameter zipCode differs in
                    // case, so no this. qualifier is needed here.
                    zipcode = store.zipcode
                    timeZone = store.timeZone
                    fullZipCode = store.fullZipCode
                    fullPhone = store.fullPhone
                    locationDescription = store.locationDescription
                    
                    // Operating hours - store hours
                    storeHoursMonday = store.storeHoursMonday
                    storeHoursTuesday = store.storeHoursTuesday
                    storeHoursWednesday = store.storeHoursWednesday
                    storeHoursThursday = store.storeHoursThursday
                    storeHoursFriday = store.storeHoursFriday
                    storeHoursSaturday = store.storeHoursSaturday
                    storeHoursSunday = store.storeHoursSunday
                    
                    // Operating hours - pharmacy hours
                    rxHrsMon = store.rxHrsMon
                    rxHrsTue = store.rxHrsTue
                    rxHrsWed = store.rxHrsWed
                    rxHrsThu = store.rxHrsThu
                    rxHrsFri = store.rxHrsFri
                    rxHrsSat = store.rxHrsSat
                    rxHrsSun = store.rxHrsSun
                    
                    // Type of store
                    storeType = store.storeType
                    
                    // Location data
                    this.latitude = store.latitude
                    // The this. qualifier matters here: inside apply, a bare longitude or latitude
                    // would resolve to the getStores parameter, which cannot be assigned, rather
                    // than to the Store property.
                    this.longitude = store.longitude
                    
                    // Store name
                    name = store.name
                    
                    // Other properties
                    milesFromCenter = store.milesFromCenter
                    // milesFromCenter is copied as delivered; it is not computed here from the
                    // latitude and longitude sent in the request.
                    specialServiceKeys = store.specialServiceKeys
                    
                    // Map holiday hours
                    storeHolidayHoursList = store.holidayHours?.map { holidayHour ->
                        StoreHolidayHours().apply {
                            // A null holidayHours leaves storeHolidayHoursList null rather than
                            // empty. Otherwise each entry becomes its own StoreHolidayHours with
                            // these three fields.
                            holidayDate = holidayHour.holidayDate
                            pharmacyHours = holidayHour.pharmacyHours
                            storeHours = holidayHour.storeHours
                        }
                    }
                }
            }
        }
    }
}
