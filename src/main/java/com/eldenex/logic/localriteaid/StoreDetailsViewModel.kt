/*
 * Drives a store-details screen: it picks which store to show, marks whether it is a favourite,
 * publishes it with its attributes through LiveData, and turns the shown store's per-day hours
 * into text. loadStore and loadFavoriteStore read the favourites from storeManager on the io
 * scheduler. On the main thread they then set loading, the error values and storeResult, and
 * postStoreResult does the favourite marking from storeManager's cached list. Both loads overwrite
 * the shared store property, which every hours method reads, so hours and next-opening text come
 * from the last store loaded. nextOpenTime and nextOpenDayTime step forward day by day through
 * getStoreHoursForDate and pass the chosen day to appendOpenTime.
 */
package com.eldenex.logic.localriteaid

import androidx.lifecycle.MutableLiveData
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.logic.rest.service.RAService
import app.account2.AccountManager
import toolbar.MessageStore
import app.core.DebugLog
import tabs.TabEntry
import app.refill.PickupStoreManager
import app.refill.JustStoresFunction
import app.refill.StoreListHandler
import app.shop.offers.StoreDetailsBaseViewModel
import signup.SignupFlow
import app.store.list.StoreWithAttributes
import app.interop.LogMessageBuilder
import app.email.DateFormats
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import text.StringFormatter
import app.errors.ApiException
import filters.StoreByNumberFunction
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import retrofit2.HttpException
import account.auth.AuthIntent
import app.mapper.StoreDataMappers
import app.signup.AuthEventHandler
import com.eldenex.entity.response.RAResponseWrapper

/**
 * service and accountManager go to the base class, where updateFavoriteStatus and
 * loadStoreAttributes reach them; the other three dependencies are kept here and assigned in init.
 */
class StoreDetailsViewModel(service: RAService, accountManager: AccountManager, storeManager: PickupStoreManager, toolbarStatusStream: MessageStore, stream: SignupFlow) : StoreDetailsBaseViewModel(service, accountManager) {

    val storeManager: PickupStoreManager
    val toolbarStatusStream: MessageStore
    val stream: SignupFlow
    val flag: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Set to true only when reading favourites in loadFavoriteStore fails; nothing here sets it
     * back to false.
     */
    var errorFlag: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /**
     * Read only by loadFavoriteStore when the favourites list is empty, so the screen must fill it
     * before that call.
     */
    val entries: ArrayList<TabEntry> = ArrayList<TabEntry>()
    /**
     * The store every hours method reads. It starts as an empty Store() and is replaced by
     * loadFavoriteStore (first favourite) or postStoreResult (the entered store), so hours asked
     * for before a load come from the empty default.
     */
    var store: Store = Store()
    val logger: DebugLog = DebugLog()
    /**
     * Filled only by loadStoreAttributes; publicAttributes is the same LiveData instance, not a
     * copy, so observers of either see the same values.
     */
    private val attributes: MutableLiveData<TStoreAttributeResponse> = MutableLiveData<TStoreAttributeResponse>()
    val publicAttributes: MutableLiveData<TStoreAttributeResponse> = attributes
    /**
     * Receives failures of loadStoreAttributes; publicError is the same instance.
     */
    val error: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    val publicError: MutableLiveData<Throwable> = error
    /**
     * Set true only at the start of loadStore; every success or failure callback here sets it
     * false.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Receives loadStore failures other than 404 and 403, including every non-HTTP error; a
     * ProtocolException lands here as well as posting the store.
     */
    private val httpError: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    val publicHttpError: MutableLiveData<Throwable> = httpError
    /**
     * Set by loadFavoriteStore and postStoreResult; requestFlow and the attributes passed to the
     * loads are carried through unchanged.
     */
    val storeResult: MutableLiveData<StoreWithAttributes> = MutableLiveData<StoreWithAttributes>()
    /** The store's favourite mark after a change, until the screen has shown it (then null). */
    val favoriteStore: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    /** True when the user's favourite stores came back empty: the screen shows its empty state. */
    val noFavoriteAccount: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()

    init {
        this.storeManager = storeManager
        this.toolbarStatusStream = toolbarStatusStream
        this.stream = stream
    }

    /**
     * Load Favorite Store
     */
    fun loadFavoriteStore(requestFlow: Boolean, storeAttributeResp: TStoreAttributeResponse) {

        println("getFavroriteStoreFromDb()")
        // The callback indexes the list produced by flatMap with JustStoresFunction.instance. The
        // chain runs on the io scheduler and delivers on the main thread, which setting
        // LiveData.value requires.
        storeManager.getFavoriteStores().flatMap(JustStoresFunction.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ stores ->
            loading.value = false
            if (stores.isEmpty()) {
                noFavoriteAccount.value = true
                // Reads the last tab entry; fails when there are no entries
                val lastEntry = entries[entries.size - 1]
                val favoriteType = TabEntry.Type.FAVORITE
            } else {
                // Only the first favourite is used; the !! throws if that entry is null.
                store = stores.get(0)!!
                val resoultStore = StoreWithAttributes(store, requestFlow, storeAttributeResp)
                storeResult.value = resoultStore
            }

        }) {
            // An error ends the stream, so storeResult is not set for this call; the failure shows
            // only through errorFlag and the log.
            throwable -> throwable.printStackTrace()
            loading.value = false
            errorFlag.value = true
            logger.println(LogMessageBuilder.build("error while fetching favorite store from db", throwable.message))
        }
    }

    /**
     * Load Store From Api
     */
    fun loadStore(storeNumber: Int, enteredStore: Store, requestFlow: Boolean, storeAttributeResp: TStoreAttributeResponse) {
        // Stays true until the first emission or error reaches a callback below.
        loading.value = true
        // Looks the number up among the favourites, then concatWith appends enteredStore, so the
        // subscriber sees any matching favourite and then the entered store. If the favourites
        // chain errors, concatWith never subscribes and the error callback decides instead.
        storeManager.getFavoriteStores().flatMap(StoreListHandler.INSTANCE_LIST).flatMap(StoreByNumberFunction(storeNumber)).concatWith(Observable.just(enteredStore)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
            loading.value = false
            // The emitted result only gates the post: postStoreResult always receives enteredStore
            // and runs once per passing emission. Example: a matching favourite with number 12 and
            // then the entered store give two posts of the same store.
            if (result.storeNumber != 0 || result.name != null) {
                postStoreResult(this, enteredStore, requestFlow, storeAttributeResp)
            }
        }, { throwable ->
            loading.value = false
            try {
                // A ProtocolException still shows the entered store; since it is no HttpException,
                // it also reaches httpError in the else branch below.
                if (throwable is ProtocolException) {
                    postStoreResult(this, enteredStore, requestFlow, storeAttributeResp)
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
            if (throwable is HttpException) {

                val httpException = throwable as HttpException
                // On 404 or 403 the entered store is still shown, marked as favourite from
                // cachedStores by postStoreResult; other codes go to httpError.
                if (httpException.code() == 404 || httpException.code() == 403) {
                    postStoreResult(this, enteredStore, requestFlow, storeAttributeResp)
                } else {
                    httpError.setValue(throwable)
                }
            } else {
                httpError.setValue(throwable)
            }
        })
    }

    /** Clears the favourite change once shown, so a new observer does not show it again. */
    fun clearFavoriteStoreData() {
        favoriteStore.value = null
    }

    /**
     * Toggles [store] among the user's favourites on the server: a favourite is sent for removal,
     * any other store for adding. Runs on the io scheduler and answers on the main thread.
     */
    fun updateFavoriteStatus(store: Store): Observable<RAResponseWrapper<ArrayList<Int>?>>? =
        accountManager.getStandardSession()
            ?.flatMap { session -> service.getOrUpdateFavoriteStores(StoreDataMappers.toFavoriteStoreRequest(store, session.sessionId)) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

    /** A guest who taps the favourite mark is asked to sign in first. */
    fun sendCreateAccountRequest() {
        stream.authEventHandler.map(AuthEventHandler.AuthParams(AuthIntent.SHOW_LOGIN, false, "storedetails"))
    }

    /**
     * Day numbers count from 1 for days[0], the Sunday slot, as Calendar.DAY_OF_WEEK does.
     * days[whichDay - 1] is compared by value with days[0] to days[6] and the first equal slot
     * picks the field: whichDay 3 gives days[2], so rxHrsTue when the names differ. Returns an
     * empty string if nothing matches; a null field becomes the text "null".
     */
    fun getPharmacyHours(whichDay: Int, days: Array<String?>): String {
        var rxHours: String = ""
        // Equal names in two slots resolve to the earlier one; whichDay outside 1..days.size
        // throws, and days needs seven entries unless an earlier slot matches.
        if (days.get(whichDay - 1) == days.get(0)) {
            rxHours = store.rxHrsSun.toString()
        } else if (days.get(whichDay - 1) == days.get(1)) {
            rxHours = store.rxHrsMon.toString()
        } else if (days.get(whichDay - 1) == days.get(2)) {
            rxHours = store.rxHrsTue.toString()
        } else if (days.get(whichDay - 1) == days.get(3)) {
            rxHours = store.rxHrsWed.toString()
        } else if (days.get(whichDay - 1) == days.get(4)) {
            rxHours = store.rxHrsThu.toString()
        } else if (days.get(whichDay - 1) == days.get(5)) {
            rxHours = store.rxHrsFri.toString()
        } else if (days.get(whichDay - 1) == days.get(6)) {
            rxHours = store.rxHrsSat.toString()
        }
        return rxHours
    }

    /**
     * Same lookup as getPharmacyHours, over the store-hours fields.
     */
    fun getStoreHours(whichDay: Int, days: Array<String?>): String {
        var storeHours: String = ""
        if (days.get(whichDay - 1) == days.get(0)) {
            storeHours = store.storeHoursSunday.toString()
        } else if (days.get(whichDay - 1) == days.get(1)) {
            storeHours = store.storeHoursMonday.toString()
        } else if (days.get(whichDay - 1) == days.get(2)) {
            storeHours = store.storeHoursTuesday.toString()
        } else if (days.get(whichDay - 1) == days.get(3)) {
            storeHours = store.storeHoursWednesday.toString()
        } else if (days.get(whichDay - 1) == days.get(4)) {
            storeHours = store.storeHoursThursday.toString()
        } else if (days.get(whichDay - 1) == days.get(5)) {
            storeHours = store.storeHoursFriday.toString()
        } else if (days.get(whichDay - 1) == days.get(6)) {
            storeHours = store.storeHoursSaturday.toString()
        }
        return storeHours
    }

    /**
     * Does not set loading to true itself; both outcomes clear it and fill either attributes or
     * error.
     */
    fun loadStoreAttributes() {
        service.getStoreAttribute().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ storeAttributes ->
            loading.value = false
            attributes.value = storeAttributes
        }) {
            loading.value = false
            error.value = it
        }

    }

    /**
     * Maps the weekday of storeDate, taken from a US-locale Calendar in the default time zone, to
     * that day's store-hours field. The value may be null, which nextOpenTime and nextOpenDayTime
     * unwrap with !!.
     */
    fun getStoreHoursForDate(storeDate: Date?): String? {
        val c: Calendar = Calendar.getInstance(Locale.US)
        c.time = storeDate
        var storeHoursString: String?
        when (c.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                storeHoursString = store.storeHoursSunday
            }
            Calendar.MONDAY -> {
                storeHoursString = store.storeHoursMonday
            }
            Calendar.TUESDAY -> {
                storeHoursString = store.storeHoursTuesday
            }
            Calendar.WEDNESDAY -> {
                storeHoursString = store.storeHoursWednesday
            }
            Calendar.THURSDAY -> {
                storeHoursString = store.storeHoursThursday
            }
            Calendar.FRIDAY -> {
                storeHoursString = store.storeHoursFriday
            }
            Calendar.SATURDAY -> {
                storeHoursString = store.storeHoursSaturday
            }
            else -> {
                storeHoursString = store.storeHoursMondayToThursday
            }
        }
        return storeHoursString
    }

    /**
     * Same weekday mapping as getStoreHoursForDate, over the pharmacy fields.
     */
    fun getPharmacyTimeForDate(storeDate: Date?): String? {
        val c: Calendar = Calendar.getInstance(Locale.US)
        c.time = storeDate
        var rxHoursString: String?
        when (c.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                rxHoursString = store.rxHrsSun
            }
            Calendar.MONDAY -> {
                rxHoursString = store.rxHrsMon
            }
            Calendar.TUESDAY -> {
                rxHoursString = store.rxHrsTue
            }
            Calendar.WEDNESDAY -> {
                rxHoursString = store.rxHrsWed
            }
            Calendar.THURSDAY -> {
                rxHoursString = store.rxHrsThu
            }
            Calendar.FRIDAY -> {
                rxHoursString = store.rxHrsFri
            }
            Calendar.SATURDAY -> {
                rxHoursString = store.rxHrsSat
            }
            else -> {
                rxHoursString = store.rxHrsMon
            }
        }
        return rxHoursString
    }

    /**
     * Appends the store's next opening day and time to [rxPickupTime].
     * @throws ParseException
     */
    fun nextOpenTime(rxPickupTime: String, isRxPickup: Boolean, isPickupSelected: Boolean): String {
        // Stays rxPickupTime when every day checked is closed.
        var itemToadd: String? = rxPickupTime
        val netHoursArray: List<String>?
        val storeHours = store.storeTimeForToday
        // storeTimeForToday is expected as open and close times joined by "-": "9:00am-9:00pm"
        // splits into "9:00am" and "9:00pm", and hours without "-" make index 1 throw.
        netHoursArray = if (storeHours != null) storeHours.split("-") else null
        val cal = Calendar.getInstance()
        val myFormat = DateFormats.timeFormat
        val storeOpenHour = if (netHoursArray != null) netHoursArray[0] else null
        val StoreCloseHour = if (netHoursArray != null) netHoursArray[1] else null
        val storeStartDate = myFormat.parse(storeOpenHour)
        val storeEndDate = myFormat.parse(StoreCloseHour)
        val closeTime = myFormat.parse("11:59pm")
        val openTime = myFormat.parse("12:00am")
        // The current time is formatted and parsed back with the same format so only the time of
        // day is kept, and it compares against the other parsed times on the same base date.
        val userCurrentTime = myFormat.parse(myFormat.format(cal.getTime()))

        //Time checking
        var nextDate = cal.getTime()
        // From 12:00am to opening the next opening is today, and from closing to 11:59pm it is
        // tomorrow; while the store is open, nextDate also stays today. Example: at 10:00pm with
        // hours 9:00am-9:00pm it moves to tomorrow.
        if (userCurrentTime >= openTime && userCurrentTime <= storeStartDate) {
            nextDate = cal.getTime()
        } else if (userCurrentTime >= storeEndDate && userCurrentTime <= closeTime) {
            cal.add(Calendar.DATE, 1)
            nextDate = cal.getTime()
        }
        // A day whose hours contain "Closed" is skipped. Up to seven following days are tried, and
        // the first open one is appended with its weekday name.
        if (getStoreHoursForDate(nextDate)!!.contains("Closed")) {
            for (index in 0..6) {
                cal.add(Calendar.DATE, 1)
                nextDate = cal.getTime()
                if (!getStoreHoursForDate(nextDate)!!.contains("Closed")) {
                    val nextDateHourArray = getStoreHoursForDate(nextDate)?.let { it.split("-") }
                    val dateFormat = DateFormats.dayOfWeekFormat
                    val strDate = dateFormat.format(nextDate)
                    itemToadd = appendOpenTime(isRxPickup, isPickupSelected, rxPickupTime, nextDateHourArray, strDate)
                    break
                }
            }
        } else {

            // The first "-" part of that day's hours is the opening time passed to appendOpenTime.
            val nextDateHourArray = getStoreHoursForDate(nextDate)?.let { it.split("-") }
            val dateFormat = DateFormats.dayOfWeekFormat
            val strDate = dateFormat.format(nextDate)
            itemToadd = appendOpenTime(isRxPickup, isPickupSelected, rxPickupTime, nextDateHourArray, strDate)

        }
        return itemToadd.toString()
    }

    /**
     * Appends the next open day after today to [rxPickupTime];
     * returns an empty string when the store is open today.
     */
    fun nextOpenDayTime(rxPickupTime: String, isRxPickup: Boolean, isPickupSelected: Boolean): String {
        var itemToadd: String? = ""
        val cal = Calendar.getInstance()
        var nextDate = cal.getTime()
        // Only today is checked first; the loop then walks up to seven days forward from now.
        if (getStoreHoursForDate(nextDate)!!.contains("Closed")) {
            for (index in 0..6) {
                cal.add(Calendar.DATE, 1)
                nextDate = cal.getTime()
                if (!getStoreHoursForDate(nextDate)!!.contains("Closed")) {
                    val nextDateHourArray = getStoreHoursForDate(nextDate)?.let { it.split("-") }
                    val dateFormat = DateFormats.dayOfWeekFormat
                    val strDate = dateFormat.format(nextDate)
                    itemToadd = appendOpenTime(isRxPickup, isPickupSelected, rxPickupTime, nextDateHourArray, strDate)
                    break
                }
                // Reached only for days still closed, so if all seven are closed the result is
                // rxPickupTime with no opening text.
                itemToadd = rxPickupTime
            }
        }
        return itemToadd!!

    }

    /**
     * Same 1-based numbering as getPharmacyHours: whichDay 1 gives days[0].
     */
    fun getDayName(whichDay: Int, days: Array<String?>): String? {
        return days.get(whichDay - 1)
    }

    companion object {

        /**
         * Changes the text only when isRxPickup or isPickupSelected is true; otherwise itemToadd
         * comes back unchanged. If the first hours part starts with "Open", StringFormatter.format
         * gets " Opens 24 Hours " and the day. Any other first part is appended as " Opens <part>
         * <day>", so "Ready", ["9:00am", "9:00pm"], "Monday" gives "Ready Opens 9:00am Monday".
         */
        fun appendOpenTime(isRxPickup: Boolean, isPickupSelected: Boolean, itemToadd: String, storeHours24: List<String>?, day: String): String {
            var itemToadd = itemToadd
            if (storeHours24 != null && storeHours24.get(0) != null && storeHours24.get(0).startsWith("Open")) {
                if (isRxPickup || isPickupSelected) {
                    itemToadd = StringFormatter.format(itemToadd, " Opens 24 Hours ", day)
                }
            } else if (isRxPickup || isPickupSelected) {
                itemToadd += " Opens " + (storeHours24?.get(0)) + " " + day
            }
            return itemToadd
        }

        /**
         * Marks selectedStore as a favourite when cachedStores holds a store with the same number,
         * then makes it the model's store and posts it. isFavorite is set on the caller's Store
         * object itself, and model must be non-null.
         */
        private fun postStoreResult(model: StoreDetailsViewModel?, selectedStore: Store, requestFlow: Boolean, attributes: TStoreAttributeResponse) {
            val storeNumber = selectedStore.storeNumber
            val manager = model!!.storeManager
            val favStores = manager.cachedStores
            var favoriteStore: Store? = null
            if (favStores != null && !favStores.isEmpty()) {
                // Any match is enough; a later match only overwrites the found reference.
                for (store in favStores) {
                    if (store.storeNumber == storeNumber) {
                        favoriteStore = store
                    }
                }
            }
            selectedStore.isFavorite = favoriteStore != null
            model.store = selectedStore
            val resoultStore = StoreWithAttributes(selectedStore, requestFlow, attributes)
            model.storeResult.value = resoultStore
        }
    }
}
