/*
 * Binds one store card: it fills the address, distance, number and phone from the entry's Store,
 * then builds store, clinic and pharmacy status lines by comparing the current time of day with
 * today's hours text. When a line reads closed, it searches forward up to a week for the next open
 * day. The lines are SpannableStrings whose leading label is tinted blue and whose status word is
 * tinted green or red at fixed character offsets. Click listeners are attached during bind, and
 * bindStoreBadges runs afterwards, so its per-state listeners and visibilities override earlier
 * ones. The companion object holds the shared hour-search and span helpers and the tap handlers
 * that call the StoreListener reached through secondary.
 */
package app.localstore

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoreCardBinding
import app.cards.CardAdapter
import app.cards.CardItem
import com.google.android.gms.maps.MapView
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import app.core.AppFeature
import app.email.DateFormats
import java.util.Calendar
import java.util.Date
import app.store.list.StoreEntry
import app.store.list.StoreListener

/**
 * Wraps one StoreEntry, an optional StoreListener and an optional MapView that onStoreSelected
 * loads a map into.
 */
class StoreListAdapter(
    store: StoreEntry,
    listener: StoreListener?,
    val mapView: MapView?
) : CardItem<StoreEntry, StoreListener?, StoreListAdapter.StoreViewHolder>(store, listener, AppFeature.STORE) {
    /**
     * Set to true in bind only when the service codes include both SPCL-137 and SPCL-136.
     */
    var hasCurbsideService: Boolean = false
    var hasPickupService: Boolean = false

    public override fun bind(holder: RecyclerView.ViewHolder) {
        holder as StoreViewHolder
        val entry = primary
        val store = entry?.store
        // Clears any item click listener a recycled view kept from an earlier row; it is set again
        // near the end only for entries whose isVisible is false.
        holder.itemView.setOnClickListener(null)

        /**
         * Starts binding the store details.
         */
        val binding = holder.binding
        binding?.storeTitle?.text = store?.address
        // The distance text is milesFromCenter followed by the store_distance_miles string, joined
        // with a space.
        binding?.storeDistance?.text = "${store?.milesFromCenter} ${holder.itemView.context.resources.getString(R.string.store_distance_miles)}"
        // storeNumberFormat is read from resources when the holder is created; the !! throws if
        // the holder had no resources.
        binding?.storeNumber?.text = String.format(holder.storeNumberFormat!!, store?.storeNumber)
        binding?.storePhone?.text = store?.fullPhone
        // The appended comma here and the hyphen on the next line are the separators between city,
        // state and zipcode.
        binding?.storeCity?.text = String.format("%s,", store?.city)
        binding?.storeState?.text = String.format("%s-", store?.state)
        binding?.storeZipcode?.text = store?.zipcode
        val ctx: Context = holder.itemView.context
        var span: SpannableString
        // With no store, the status line is an empty span and no styling is applied, because
        // setSpan throws on offsets past the end of the text.
        if (store == null) {
            span = SpannableString("")
        } else {
            val storeTimeForToday = store.storeTimeForToday
            // The time comparison runs only when today's hours text exists and contains neither
            // the open_24hrs string nor the closed string (case-sensitive contains). For example,
            // "9:00am-9:00pm" qualifies.
            if (storeTimeForToday != null && !storeTimeForToday.contains(ctx.getString(R.string.open_24hrs), false) &&
                store.storeTimeForToday?.contains(ctx.getString(R.string.closed), false) == false) {
                // Splits "9:00am-9:00pm" into ["9:00am", "9:00pm"]; the code expects exactly a
                // start and an end.
                val times = store.storeTimeForToday?.split("-")
                val cal = Calendar.getInstance()
                // The current time is formatted and parsed back with the same timeFormat, so only
                // the time of day is kept. Start, end and now then share one base date and can be
                // compared directly.
                val dateString = DateFormats.timeFormat.format(cal.time)
                var startTime = DateFormats.timeFormat.parse(times?.get(0).toString())
                var endTime: Date
                // a closing time of midnight is compared as the last minute of the day
                if (times?.get(1).equals("12:00am", false)) {
                    // For "7:00am-12:00am", 12:00am would parse to the start of the day and no
                    // current time could fall before it. With 11:59pm instead, 10:30pm counts as
                    // open.
                    val t = "11:59pm"
                    endTime = DateFormats.timeFormat.parse(t)
                }
                else {
                    endTime = DateFormats.timeFormat.parse(times?.get(1).toString())
                }
                val currentDate = DateFormats.timeFormat.parse(dateString)
                // Both bounds are inclusive, so at exactly 9:00pm with "9:00am-9:00pm" the store
                // still reads open.
                if (currentDate!! >= startTime && currentDate <= endTime) {
                    // The raw end time is shown as written, so "12:00am" appears rather than the
                    // 11:59pm used for the comparison.
                    val txt = ctx.getString(R.string.store_open) + " " + ctx.getString(R.string.closes) + " " + times?.get(1)
                    span = SpannableString(txt)
                    // Offsets 6–10 tint four characters after a six-character prefix, and 0–5 goes
                    // blue below. These fixed numbers assume the built text starts with such a
                    // prefix, and setSpan throws if the text is shorter than the end offset.
                    applyGreenStyle(6, 10, span, ctx)
                } else {
                    // Outside today's hours, buildHoursSummary picks today or tomorrow and reports
                    // when the store next opens, prefixed with store_closed.
                    val text: String = buildHoursSummary(ctx, store, ctx.getString(R.string.store_closed))
                    span = SpannableString(text)
                    applyRedStyle(6, 12, span, ctx)
                }
            } else if (store.storeTimeForToday?.contains(ctx.getString(R.string.closed), false) == true) {
                val text: String = getClosedText(store, ctx, R.string.store_closed)
                span = SpannableString(text)
                applyRedStyle(6, 12, span, ctx)
            } else {
                // The remaining case is the open-24-hours text, shown as "Store " plus the raw
                // hours. The blue span covers "Store" (0–5) and the green span the next four
                // characters.
                val txt = "Store " + store.storeTimeForToday
                span = SpannableString(txt)
                applyGreenStyle(6, 10, span, ctx)
            }
            // applyBlueStyle's argument is the end offset, so 5 tints characters 0 to 4, the label
            // before the status word.
            applyBlueStyle(5, span, ctx)
        }
        binding?.storeDescription?.text = span


        // The clinic row follows the same time-of-day check as the store row and is also driven by
        // storeTimeForToday. Here open_24hrs and closed must match the whole text rather than a
        // substring, and offsets shift by one for the seven-character "Clinic " prefix.
        val clinicCtx: Context = holder.itemView.context
        val clinicSpan: SpannableString
        if (!store?.storeTimeForToday.equals(clinicCtx.getString(R.string.open_24hrs), false) && !store?.storeTimeForToday.equals(clinicCtx.getString(R.string.closed), false)) {
            val clinicTimes = store?.storeTimeForToday?.split("-")
            val clinicCalendar = Calendar.getInstance()
            val currentStoreTime = DateFormats.timeFormat.format(clinicCalendar.time)
            val clinicStartTime: Date = DateFormats.timeFormat.parse(clinicTimes?.get(0))
            val clinicEndTime: Date
            if (clinicTimes?.get(1).equals("12:00am", false)) {
                val t = "11:59pm"
                clinicEndTime = DateFormats.timeFormat.parse(t)
            }
            else {
                clinicEndTime = DateFormats.timeFormat.parse(clinicTimes?.get(1))
            }
            val currentClinicTime = DateFormats.timeFormat.parse(currentStoreTime)
            if (currentClinicTime!! >= clinicStartTime && currentClinicTime <= clinicEndTime) {
                val txt = clinicCtx.getString(R.string.clinic_open) + " " + clinicCtx.getString(R.string.closes) + " " + clinicTimes?.get(1)
                clinicSpan = SpannableString(txt)
                applyGreenStyle(7, 11, clinicSpan, clinicCtx)
            } else {
                // Passes the clinic_closed label, so the same next-opening search as the store row
                // produces clinic wording.
                val txt = if (store != null) buildHoursSummary(clinicCtx, store, clinicCtx.getString(R.string.clinic_closed))
                          else null
                clinicSpan = SpannableString(txt)
                applyRedStyle(7, 13, clinicSpan, clinicCtx)
            }
        } else if (store?.storeTimeForToday != null && store.storeTimeForToday == clinicCtx.getString(R.string.closed)) {
            val text: String = getClosedText(store, clinicCtx, R.string.clinic_closed)
            clinicSpan = SpannableString(text)
            applyRedStyle(7, 13, clinicSpan, clinicCtx)
        } else {
            // "Clinic " is seven characters, so blue covers 0–6 and green covers 7–10.
            val txt = "Clinic " + store?.storeTimeForToday
            clinicSpan = SpannableString(txt)
            applyGreenStyle(7, 11, clinicSpan, clinicCtx)
        }
        applyBlueStyle(6, clinicSpan, clinicCtx)
        binding?.storeClinicDescription?.text = clinicSpan



        // The pharmacy row has the same structure but uses rxTimeForToday and getRxTimeFor, with
        // the next-opening search written inline. "Pharmacy " is nine characters, hence offsets
        // 9–13 and 9–15 and blue over 0–8.
        val RxCtx: Context = holder.itemView.getContext()
        val pharmacySpan: SpannableString
        if (!store?.rxTimeForToday.equals(RxCtx.getString(R.string.open_24hrs), false) && !store?.rxTimeForToday.equals(RxCtx.getString(R.string.closed), false)) {
            val RxTodayTime = store?.rxTimeForToday?.split("-")
            val calRx = Calendar.getInstance()
            val currentRxTime = DateFormats.timeFormat.format(calRx.time)
            val RxStartTime: Date = DateFormats.timeFormat.parse(RxTodayTime?.get(0))
            val RxEndTime: Date
            if (RxTodayTime?.get(1).equals("12:00am", false)) {
                val t = "11:59pm"
                RxEndTime = DateFormats.timeFormat.parse(t)
            }
            else {
                RxEndTime = DateFormats.timeFormat.parse(RxTodayTime?.get(1))
            }
            val currentDateRxTime = DateFormats.timeFormat.parse(currentRxTime)

            if (currentDateRxTime!! >= RxStartTime && currentDateRxTime <= RxEndTime) {
                val txt = RxCtx.getString(R.string.pharmacy_open) + " " + RxCtx.getString(R.string.closes) + " " + RxTodayTime?.get(1)
                pharmacySpan = SpannableString(txt)
                applyGreenStyle(9, 13, pharmacySpan, RxCtx)
            } else {
                // Works out which day's hours to quote. The first part of today's pharmacy hours
                // is held as pharmacyClosingTime and the second as pharmacyOpeningTime; both are
                // compared with the starting_hour and ending_hour resource times.
                val pharmacyDaysRange = store?.rxTimeForToday?.split("-")
                val todayByDate = Calendar.getInstance()
                val pharmacyClosingTime: Date = DateFormats.timeFormat.parse(pharmacyDaysRange?.get(0))
                val pharmacyOpeningTime: Date = DateFormats.timeFormat.parse(pharmacyDaysRange?.get(1))
                val currentDateTime = DateFormats.timeFormat.format(todayByDate.getTime())
                val convertedCurrentTime: Date = DateFormats.timeFormat.parse(RxCtx.getString(R.string.ending_hour))
                val convertedRxOpeningTime: Date = DateFormats.timeFormat.parse(RxCtx.getString(R.string.starting_hour))
                val currentRXTime: Date = DateFormats.timeFormat.parse(currentDateTime)
                var todayDateOrUpcomingDate: Date = todayByDate.getTime()
                var pharmacyDaysRangeTomorrow: List<String?>?
                if (currentRXTime >= convertedRxOpeningTime && currentRXTime <= pharmacyClosingTime) {
                    todayDateOrUpcomingDate = todayByDate.getTime()
                } else if (currentRXTime >= pharmacyOpeningTime && currentRXTime <= convertedCurrentTime) {
                    todayByDate.add(Calendar.DATE, 1)
                    todayDateOrUpcomingDate = todayByDate.getTime()
                }
                var pharmacyClosingTimeInfo: String
                // If the target day is closed, the code walks forward one day at a time for up to
                // seven days (i = 0..6). The walk starts the day after the target, because
                // todayByDate was already moved.
                if (store?.getRxTimeFor(todayDateOrUpcomingDate).equals(RxCtx.getString(R.string.closed), false)) {
                    pharmacyClosingTimeInfo = ""
                    for (i in 0..7 - 1) {
                        todayByDate.add(Calendar.DATE, 1)
                        todayDateOrUpcomingDate = todayByDate.getTime()
                        if (!store?.getRxTimeFor(todayDateOrUpcomingDate).equals(RxCtx.getString(R.string.closed), false)) {
                            pharmacyDaysRangeTomorrow = store?.getRxTimeFor(todayDateOrUpcomingDate)?.split("-")
                            val dateEntry = DateFormats.dayFormat.format(todayDateOrUpcomingDate)
                            // Stops at the first day that is not closed. For example,
                            // "10:00am-6:00pm" gives pharmacy_closed, "Opens 10:00am" and that
                            // day's dayFormat name. If all seven days are closed, the text is just
                            // pharmacy_closed.
                            pharmacyClosingTimeInfo = formatOpenStatus(RxCtx.getString(R.string.pharmacy_closed), dateEntry, pharmacyDaysRangeTomorrow)
                            break
                        } else {
                            pharmacyClosingTimeInfo = RxCtx.getString(R.string.pharmacy_closed)
                        }
                    }
                } else {
                    // The target day is open, so its opening time is quoted: at 10:00pm with
                    // tomorrow at "10:00am-6:00pm", the text ends "Opens 10:00am" and tomorrow's
                    // day name.
                    pharmacyDaysRangeTomorrow = store?.getRxTimeFor(todayDateOrUpcomingDate)?.split("-")
                    val dateEntry = DateFormats.dayFormat.format(todayDateOrUpcomingDate)
                    pharmacyClosingTimeInfo = formatOpenStatus(RxCtx.getString(R.string.pharmacy_closed), dateEntry, pharmacyDaysRangeTomorrow)
                }
                pharmacySpan = SpannableString(pharmacyClosingTimeInfo)
                applyRedStyle(9, 15, pharmacySpan, RxCtx)

            }
        } else if (store?.rxTimeForToday != null && store.rxTimeForToday == RxCtx.getString(R.string.closed)) {
            var txt = ""
            val todayCal = Calendar.getInstance()
            if (store.getRxTimeFor(todayCal.getTime()).equals(RxCtx.getString(R.string.closed), false)) {
                for (i in 0..7 - 1) {
                    todayCal.add(Calendar.DATE, 1)
                    val upcomingDate = todayCal.getTime()
                    if (!store.getRxTimeFor(upcomingDate).equals(RxCtx.getString(R.string.closed), false)) {
                        val pharmacyDaysRangeTomorrow = store.getRxTimeFor(upcomingDate)?.split("-")
                        val dateEntry = DateFormats.dayFormat.format(upcomingDate)
                        txt = formatOpenStatus(RxCtx.getString(R.string.pharmacy_closed), dateEntry, pharmacyDaysRangeTomorrow)
                        break
                    } else {
                        txt = RxCtx.getString(R.string.pharmacy_closed)
                    }
                }
            }
            pharmacySpan = SpannableString(txt)
            applyRedStyle(9, 15, pharmacySpan, RxCtx)
        } else {
            val txt = "Pharmacy " + store?.rxTimeForToday
            pharmacySpan = SpannableString(txt)
            applyGreenStyle(9, 13, pharmacySpan, RxCtx)
        }
        applyBlueStyle(8, pharmacySpan, RxCtx)
        binding?.pharmaDescription?.text = pharmacySpan

        // The change-store button gets an ActionClickListener with code 0 and the entry.
        binding?.changeStore?.setOnClickListener(ActionClickListener(0, this, entry))

        // Whole-card taps are handled only for entries whose isVisible is false; visible entries
        // instead show the changeStore button, set below.
        if (entry != null && !entry.isVisible) {
            holder.itemView.setOnClickListener(ItemClickListener(this, entry))
        }

        // The map, phone, directions, call and favorite listeners each receive this item and the
        // store, which may be null here.
        binding?.distanceParent?.setOnClickListener(StoreMapClickListener(this, store))

        binding?.storePhone?.setOnClickListener(StorePhoneClickListener(this, store))

        binding?.distanceParent?.setOnClickListener(StoreDirectionsClickListener(this, store))

        binding?.storePhone?.setOnClickListener(StoreCallClickListener(this, store))

        // For open entries and for the fallback badge state, bindStoreBadges later replaces this
        // favorite listener with its own.
        binding?.favoriteButton?.setOnClickListener(StoreFavoriteClickListener(this, store))

        // Arguments for StoreDetailsClickListener: the store number only when a store exists, the
        // store itself, change-pickup false and nonTab 0.
        val storeDetailsArguments = HashMap<String, Any?>()
        if (store != null) {
            storeDetailsArguments["arguments_store_number"] = store.storeNumber
        }
        storeDetailsArguments["arguments_change_pickup"] = false
        storeDetailsArguments["arguments_store"] = store
        storeDetailsArguments["nonTab"] = 0
        binding?.expandIcon?.setOnClickListener(StoreDetailsClickListener(this, storeDetailsArguments))


        // the store's special service codes decide which hour rows are shown
        val specialServiceList =
                if (store != null && store.specialServiceKeys != null) store.getSpecialServiceCode(store.specialServiceKeys)
                else null
        // Service codes matter only when SPCL-137 is among them; without it, the card takes the
        // default layout in the outer else.
        if (specialServiceList != null && !specialServiceList.isEmpty() && specialServiceList.contains("SPCL-137")) {
            // Scans every code: SPCL-136 sets hasCurbsideService and SPCL-135 sets
            // hasPickupService.
            for (specialServiceKey in specialServiceList) {
                if (specialServiceKey == "SPCL-136") {
                    hasCurbsideService = true
                } else if (specialServiceKey == "SPCL-135") {
                    hasPickupService = true
                }
            }
            // Pickup wins over curbside: with both codes, all three hour rows, rediClinicIcon and
            // the pin are shown.
            if (hasPickupService) {
                binding?.rediClinicIcon?.visibility = View.VISIBLE
                binding?.pin?.visibility = View.VISIBLE
                binding?.storeDescription?.visibility = View.VISIBLE
                binding?.pharmaDescription?.visibility = View.VISIBLE
                binding?.storeClinicDescription?.visibility = View.VISIBLE

            } else if (hasCurbsideService) {
                // Curbside without pickup shows only the clinic row and rediClinicIcon, and hides
                // the pin and the store and pharmacy rows.
                binding?.rediClinicIcon?.visibility = View.VISIBLE
                binding?.pin?.visibility = View.GONE
                binding?.storeClinicDescription?.visibility = View.VISIBLE
                binding?.storeDescription?.visibility = View.GONE
                binding?.pharmaDescription?.visibility = View.GONE

            } else {
                // With neither code, the layout matches the default below, with the clinic row and
                // rediClinicIcon hidden.
                binding?.rediClinicIcon?.visibility = View.GONE
                binding?.pin?.visibility = View.VISIBLE
                binding?.storeClinicDescription?.visibility = View.GONE
                binding?.storeDescription?.visibility = View.VISIBLE
                binding?.pharmaDescription?.visibility = View.VISIBLE
            }
        } else {
            binding?.rediClinicIcon?.visibility = View.GONE
            binding?.pin?.visibility = View.VISIBLE
            binding?.storeClinicDescription?.visibility = View.GONE
            binding?.storeDescription?.visibility = View.VISIBLE
            binding?.pharmaDescription?.visibility = View.VISIBLE
        }
        // Stores whose state is exactly "CA" hide the lunch line; all others show the
        // pharmacy_closed_for_lunch text.
        if (store?.state != null && store?.state == "CA") {
            binding?.lunchTime?.visibility = View.GONE
        } else {
            binding?.lunchTime?.visibility = View.VISIBLE
            binding?.lunchTime?.setText(holder.itemView.context.getString(R.string.pharmacy_closed_for_lunch))
        }

        // Runs after the service-code visibilities, so for selected and offer entries it hides
        // storeDescription again, and its listeners replace the favorite listener set above.
        bindStoreBadges(holder)

        // Throws if primary is null; the text fields above tolerate a null store but not a null
        // entry.
        val boundEntry = entry!!
        binding?.changeStore?.visibility = if (boundEntry.isVisible) View.VISIBLE else View.GONE
        // Runs last, so a disabled entry hides storeDescription whatever the service codes and
        // badge state chose.
        if (boundEntry.isEnabled) {
            binding?.spacer?.visibility = View.VISIBLE
        }
        else {
            binding?.spacer?.visibility = View.GONE
            binding?.storeDescription?.visibility = View.GONE
        }

    }

    /**
     * Shows buttons by entry state, checked in the order isSelected, isOpen, hasOffers, then a
     * fallback. Each branch sets only the views it names, so other views keep what bind or an
     * earlier binding of the recycled holder left. Requires primary and its store to be non-null.
     */
    private fun bindStoreBadges(holder: StoreViewHolder) {
        val e = primary!!
        val binding = holder.binding
        if (e.isSelected) {
            binding?.favoriteButton?.visibility = View.VISIBLE
            binding?.pickupButton?.visibility = View.GONE
            binding?.storeDistance!!.visibility = View.VISIBLE
            binding?.storeDescription?.visibility = View.GONE
            binding?.favoriteButton?.isSelected = e.store!!.isFavorite
            // Replaces imageContainer's layout params with wrap-content ones and a left margin of
            // 50 pixels, dropping any rules the previous params carried.
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(50,0,0,0)
            binding?.imageContainer?.setLayoutParams(layoutParams)
        } else if (e.isOpen) {
            binding?.favoriteButton?.visibility = View.VISIBLE
            binding?.pickupButton?.visibility = View.VISIBLE
            binding?.favoriteButton?.isSelected = e.store!!.isFavorite
            // INVISIBLE hides the distance area but keeps its space in the layout.
            binding?.distanceParent?.visibility = View.INVISIBLE
            binding?.expandIcon?.visibility = View.VISIBLE

            // The pickup button mirrors isStoreSelectedForPickup; its tap runs onStoreSelected,
            // which acts only while the button is unselected.
            binding?.pickupButton?.isSelected = e.store!!.isStoreSelectedForPickup
            binding?.pickupButton?.setOnClickListener { view -> onStoreSelected(this, holder, view) }
            binding?.favoriteButton?.setOnClickListener { view -> onFavoriteClick(this, holder, view) }

        } else if (e.hasOffers) {
            binding?.favoriteButton?.visibility = View.VISIBLE
            binding?.pickupButton?.visibility = View.GONE
            binding?.storeDistance!!.visibility = View.VISIBLE
            binding?.storeDescription?.visibility = View.GONE
            binding?.favoriteButton?.isSelected = e.store!!.isFavorite
        } else {
            binding?.favoriteButton?.visibility = View.VISIBLE
            binding?.pickupButton?.visibility = View.GONE
            binding?.storeCity?.visibility = View.VISIBLE
            binding?.storeState?.visibility = View.VISIBLE
            binding?.storeZipcode?.visibility = View.VISIBLE
            binding?.favoriteButton?.isSelected = e.store!!.isFavorite
            binding?.favoriteButton?.setOnClickListener { view -> onFavoriteToggle(this, holder, view) }
        }
    }

    /**
     * Binds the card layout once and reads format strings, sizes and the tablet flag from
     * resources when the holder is created, so every item bound into this holder shares them.
     */
    class StoreViewHolder(itemView: View) : CardAdapter.CardViewHolder<View>(itemView) {

        val binding: StoreCardBinding? = StoreCardBinding.bind(itemView)
        private val storeTimeFormat: String? = itemView.resources?.getString(R.string.store_times_format)
        private val mapApiKey: String? = itemView.resources?.getString(R.string.google_maps_key)
        private val mapTemplateUrl: String? = itemView.resources?.getString(R.string.static_map_url)
        val storeNumberFormat: String? = itemView.resources?.getString(R.string.store_number_format)
        private val storeImageSize: Int? = itemView.resources?.getDimensionPixelOffset(R.dimen.store_image_size)
        /**
         * Defaults to false when the view has no resources.
         */
        val isTablet: Boolean = itemView.resources?.getBoolean(R.bool.is_tablet) ?: false

        /** Draws this row again from its (changed) entry. */
        fun refresh() {
            // Asks the adapter that bound this holder to rebind the row at its current position,
            // which runs bind again with the entry's updated state.
            bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
        }

    }

    companion object {
        /**
         * Used when today's store hours are the closed text. It steps through the next seven days
         * with getStoreTimeFor and returns textType's string followed by the first open day's
         * opening time and day name. If all seven days are closed it returns only textType's
         * string; if today is not closed it returns an empty string.
         */
        private fun getClosedText(store: Store, context: Context, textType: Int): String {
            var closingTimeInfo = ""
            val todayCal = Calendar.getInstance()
            if (store.getStoreTimeFor(todayCal.getTime()).equals(context.getString(R.string.closed), false)) {
                for (i in 0..6) {
                    todayCal.add(Calendar.DATE, 1)
                    val upcomingDate = todayCal.getTime()
                    if (!store.getStoreTimeFor(upcomingDate).equals(context.getString(R.string.closed), false)) {

                        val storeDaysRangeTomorrow = store.getStoreTimeFor(upcomingDate)?.split("-")
                        val dateEntry = DateFormats.dayFormat.format(upcomingDate)
                        closingTimeInfo = formatOpenStatus(context.getString(textType), dateEntry, storeDaysRangeTomorrow)
                        break
                    }
                    else {
                        closingTimeInfo = context.getString(textType)
                    }
                }
            }
            return closingTimeInfo
        }

        /**
         * Does nothing if the pickup button is already selected. Otherwise it marks the button
         * selected, tells the listener the entry's details were opened, and asks the MapView, if
         * any, to load a map through CardLocationMapCallback with the entry and the tablet flag.
         * Requires the listener and entry to be non-null.
         */
        private fun onStoreSelected(adapter: StoreListAdapter, holder: StoreViewHolder, view: View) {
            if (!view.isSelected) {

                view.setSelected(!view.isSelected)
                val listener = adapter.secondary!!
                val entry = adapter.primary
                listener.onStoreDetailsOpened(entry)
                val selectedEntry = entry!!
                adapter.mapView?.getMapAsync(CardLocationMapCallback(selectedEntry, holder.isTablet))
            }
        }

        /**
         * Flips the button's selected state at once, rebinds the row, then reports the toggle.
         * isFavorite is read after the listener call, and a store that is not a favorite at that
         * point is also passed to onStoreSelected.
         */
        fun onFavoriteClick(adapter: StoreListAdapter, holder: StoreViewHolder, view: View) {
            view.setSelected(!view.isSelected)
            val listener = adapter.secondary!!
            val entry = adapter.primary
            holder.refresh()
            listener.onStoreFavoriteToggled(entry)
            if (!entry!!.store!!.isFavorite) {
                listener.onStoreSelected(entry.store!!)
            }
        }

        /**
         * Same steps as onFavoriteClick; this is the handler the fallback badge state attaches.
         */
        fun onFavoriteToggle(adapter: StoreListAdapter, holder: StoreViewHolder, view: View) {
            view.setSelected(!view.isSelected)
            val listener = adapter.secondary!!
            val entry = adapter.primary
            holder.refresh()
            listener.onStoreFavoriteToggled(entry)
            if (!entry!!.store!!.isFavorite) {
                listener.onStoreSelected(entry.store!!)
            }
        }

        /**
         * Builds closed-store text from the store hours. It picks today or tomorrow the same way
         * as the inline pharmacy code, then quotes that day's opening time, searching up to seven
         * further days if that day is closed. For example, replacingText "X", hours
         * "9:00am-9:00pm" at 10:00pm and tomorrow at "10:00am-6:00pm" give "X", the opens string,
         * "10:00am" and tomorrow's day name, joined by spaces.
         */
        private fun buildHoursSummary(context: Context, store: Store, replacingText: String): String {
            var summary: String
            val todayTime = store.storeTimeForToday?.split("-")
            val todayByDate = Calendar.getInstance()
            val timeFormat = DateFormats.timeFormat
            val pharmacyClosingTime: Date = timeFormat.parse(todayTime?.get(0))
            val pharmacyOpeningTime: Date = timeFormat.parse(if (todayTime != null) todayTime.get(1) else null)
            val convertedCurrentTime: Date = timeFormat.parse(context.getString(R.string.ending_hour))
            val convertedRxOpeningTime: Date = timeFormat.parse(context.getString(R.string.starting_hour))
            val currentDateTime = timeFormat.format(todayByDate.getTime())
            val currentRXTime: Date = timeFormat.parse(currentDateTime)
            var todayDateOrUpcomingDate: Date = todayByDate.getTime()
            var pharmacyDaysRangeTomorrow: List<String?>?
            if (currentRXTime >= convertedRxOpeningTime && currentRXTime <= pharmacyClosingTime) {
                todayDateOrUpcomingDate = todayByDate.getTime()
            } else if (currentRXTime >= pharmacyOpeningTime && currentRXTime <= convertedCurrentTime) {
                todayByDate.add(Calendar.DATE, 1)
                todayDateOrUpcomingDate = todayByDate.getTime()
            }
            if (store.getStoreTimeFor(todayDateOrUpcomingDate).equals(context.getString(R.string.closed), false)) {
                summary = ""
                for (i in 0..7 - 1) {
                    todayByDate.add(Calendar.DATE, 1)
                    todayDateOrUpcomingDate = todayByDate.getTime()
                    if (!store.getStoreTimeFor(todayDateOrUpcomingDate).equals(context.getString(R.string.closed), false)) {
                        pharmacyDaysRangeTomorrow = store.getStoreTimeFor(todayDateOrUpcomingDate)?.split("-")
                        val dateEntry = DateFormats.dayFormat.format(todayDateOrUpcomingDate)
                        summary = formatOpenStatus(replacingText, dateEntry, pharmacyDaysRangeTomorrow)
                        break
                    } else {
                        summary = replacingText
                    }
                }
            } else {
                pharmacyDaysRangeTomorrow = store.getStoreTimeFor(todayDateOrUpcomingDate)?.split("-")
                val dateEntry: String = DateFormats.dayFormat.format(todayDateOrUpcomingDate)
                // Unlike formatOpenStatus, this branch uses the opens resource string and quotes
                // the first part as is, even when it is an open-24-hours text.
                val openStatus = context.getString(R.string.opens) + " " + pharmacyDaysRangeTomorrow?.get(0) + " " + dateEntry
                summary = replacingText + " " + openStatus
            }
            return summary
        }

        /**
         * Builds "<staticText> Opens <time> <day>" from the first part of a split hours text. If
         * that part contains "Open" (case-sensitive), it writes "Opens 24 Hours" instead of the
         * time.
         */
        private fun formatOpenStatus(staticText: String, dayOfWeek: String, list: List<String?>?): String {
            return if (list?.get(0)?.contains("Open", false) == true) "$staticText Opens 24 Hours $dayOfWeek"
            else "$staticText Opens ${list?.get(0)} $dayOfWeek"
        }

        /**
         * Applies red and bold over characters start to end−1. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
         * later inserted at either edge unstyled, and setSpan throws if end is past the text
         * length.
         */
        private fun applyRedStyle(start: Int, end: Int, span: SpannableString, ctx: Context) {
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx ,R.color.danger_red)), start , end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Same as applyRedStyle with brand_green, used for the open status word.
         */
        private fun applyGreenStyle(start: Int, end: Int, span: SpannableString, ctx: Context) {
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx ,R.color.brand_green)), start , end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(Typeface.BOLD), start , end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * The parameter named start is used as the end offset: blue covers characters 0 to
         * start−1, the label before the status word.
         */
        private fun applyBlueStyle(start: Int, span: SpannableString, ctx: Context) {
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(ctx ,R.color.brand_blue)), 0 , start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }
}

