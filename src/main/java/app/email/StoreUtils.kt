/*
 * Builds single-sign-on URLs for web pages and applies holiday opening hours onto a Store.
 * buildSsoUrl either appends the target to the app's base URL or wraps it in an sso-mobile request
 * carrying the guid and device id. updateStoreHolidayHours lays out the current Monday-to-Sunday
 * week and, for each holiday that falls in it, overwrites that weekday's store and pharmacy hours
 * on the Store in place. It uses DateFormats.isSameDay for the date match and StoreDataMappers to
 * normalize the pharmacy hours.
 */
package app.email

import com.eldenex.core.localriteaid.Store
import app.core.AppInfo
import app.mapper.StoreDataMappers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object StoreUtils {
    /**
     * Because of the operator invoke, an implementation can be called like a function, as
     * callback().
     */
    interface Callback {
        operator fun invoke()
    }

    fun buildSsoUrl(
        appInfo: AppInfo?,
        guid: String?,
        deviceId: String?,
        targetUrl: String?
    ): String {
        // Without a guid, or when the target already points at the sso-mobile page (checked in
        // lower case), the target is only appended to the base URL. Otherwise it becomes
        // requestedUrl, so guid "g1", deviceId "d1" and target "rx" give base +
        // "sso-mobile?guId=g1&deviceId=d1&requestedUrl=rx". A null deviceId shows as "null".
        return if (guid == null || targetUrl!!.lowercase(Locale.ENGLISH).contains("pharmacy.example/sso-mobile", false)) {
            "${appInfo!!.baseUrl}$targetUrl"
        } else {
            String.format("${appInfo!!.baseUrl}sso-mobile?guId=%s&deviceId=%s&requestedUrl=%s", *arrayOf(guid, deviceId, targetUrl))
        }
    }

    fun updateStoreHolidayHours(store: Store) {
        System.out.println("updateStoreHolidayHoursData")
        // A store without holiday entries is left unchanged. The try wraps the whole loop, so an
        // exception in one entry, such as a missing date or pharmacy hours, also skips the entries
        // after it.
        val storeHolidayHoursList = store.storeHolidayHoursList
        if (storeHolidayHoursList != null) {
            try {
                for (hours in storeHolidayHoursList) {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val calendar = Calendar.getInstance()
                    // Monday is made the first day of the week before MONDAY is selected, so the
                    // Monday of the current week is picked. On a Sunday that means going back six
                    // days rather than forward one.
                    calendar.setFirstDayOfWeek(Calendar.MONDAY)
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    val weekDates = arrayOfNulls<String>(7)
                    for (i in 0..6) {
                        weekDates[i] = simpleDateFormat.format(calendar.time)
                        // 5 is Calendar.DAY_OF_MONTH. The day was already formatted into
                        // weekDates[i] before this add, so the comparison below still uses day i.
                        calendar.add(5, 1)
                        if (DateFormats.isSameDay(hours!!.holidayDate!!, weekDates[i]!!)) {
                            val calendar2 = Calendar.getInstance()
                            calendar2.time = simpleDateFormat.parse(hours.holidayDate)
                            // 7 is Calendar.DAY_OF_WEEK, which runs from 1 (Sunday) to 7
                            // (Saturday). A holiday on 2024-03-06 in the week starting 2024-03-04
                            // matches at i = 2 and gives 4, so the Wednesday fields take its
                            // hours. A holiday outside this week changes nothing.
                            when (calendar2.get(7)) {
                                1 -> {
                                    store.storeHoursSunday = hours.storeHours
                                    store.rxHrsSun = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                2 -> {
                                    store.storeHoursMonday = hours.storeHours
                                    store.rxHrsMon = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                3 -> {
                                    store.storeHoursTuesday = hours.storeHours
                                    store.rxHrsTue = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                4 -> {
                                    store.storeHoursWednesday = hours.storeHours
                                    store.rxHrsWed = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                5 -> {
                                    store.storeHoursThursday = hours.storeHours
                                    store.rxHrsThu = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                6 -> {
                                    store.storeHoursFriday = hours.storeHours
                                    store.rxHrsFri = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                                7 -> {
                                    store.storeHoursSaturday = hours.storeHours
                                    store.rxHrsSat = StoreDataMappers.normalizeStoreHours(hours.pharmacyHours!!)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
