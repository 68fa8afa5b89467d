/*
 * Shows one person's prescriptions under three tabs (refill, pickup and history) as cards in a
 * single RecyclerView, lets the user check cards and submit them for refill, and routes to the
 * detail, store, transfer and refill screens. bindViews builds the view binding by hand, initViews
 * subscribes to the view model's LiveData streams, and onLifecycleResume picks the tab and starts
 * a load. The view model's flags isRefillAllowed, isPickupAvailable and isHistoryMode decide which
 * adapter, counter and buttons each observer and click handler touches, and the tab-switch methods
 * set exactly one of them. Selection counters and badge counts live in the fragment, while the
 * cached prescriptions and the select-all state live in the view model. A progress dialog shown
 * before a load or action is dismissed by whichever observer receives its result.
 */
package com.eldenex.android.pharmacy

import app.cards.CardAdapter
import app.cards.CardItem
import analytics2.AnalyticsEvent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import pharmacy.ElviVioState
import app.localstore.MultiFragmentClickListener
import clicks.TabClickListener
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.pharmacy.model.ElviVio
import com.eldenex.logic.pharmacy.RxMyPrescriptionViewModel
import app.fragments.support.BundleListReaders
import app.fragments.support.DispatchClickListener
import app.fragments.support.FragmentActionClickListener
import databinding.RxMyPrescriptionsBinding
import app.medication.EnrollmentStatus
import extensions.UiExtensions
import app.localstore.FragmentClickListener
import kotlinx.coroutines.launch
import app.pharmacy2.RxDetails2
import util.SizeUtils
import app.pharmacy.ui.ElviVioAdapter
import app.pharmacy.ui.ElviVioAdapter2
import pharmacy.PrescriptionsClickListener
import app.pharmacy.ui.RxRefillAdapter
import app.pharmacy.ui.RxMyPrescriptionsFragmentBase
import app.pharmacy.ui.RxStoreDialogLambda
import app.pharmacy.ui.StoreLocatorSpan
import pharmacy.rx.CareReminderDetailsFetch
import pharmacy.rx.InitWithFlagsCoroutine
import pharmacy.rx.RxDataConsumer
import pharmacy.rx.RxHistoriesMapper
import pharmacy.rx.RxListErrorConsumer
import app.refill.RefillSource
import runnables.StoreLookupTask
import app.account4.ItemSelectionListener
import app.store.list.StoreEntry
import tracking.AnalyticsEvents
import app.email.DateFormats
import util.BuildFlags
import app.email.StoreUtils
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import app.refill.rx.NoOpAction
import app.pharmacy.ui.IndexedNavigationClickListener

/**
 * Fragment class for Rx History.
 */
class RxMyPrescriptionsFragment : RxMyPrescriptionsFragmentBase<RxMyPrescriptionViewModel>(),
  ItemSelectionListener {
  /**
   * Created in bindViews and cleared in onLifecycleDestroy; every use asserts non-null, so the
   * methods that touch it must run between those two calls.
   */
  private var binding: RxMyPrescriptionsBinding? = null

  /**
   * Number of history cards the user has checked; compared with historyTotalCount to set the
   * select button label and with zero to show or hide the proceed button.
   */
  private var historySelectedCount = emptyFlag

  /**
   * Number of refill cards the user has checked; compared with refillTotalCount in the same way as
   * the history counter.
   */
  private var refillSelectedCount = emptyFlag

  /**
   * Number of refillable history cards in the last list drawn; reset to zero and rebuilt by
   * showPrescriptions.
   */
  private var historyTotalCount = emptyFlag

  /**
   * Number of cards in the last refill list drawn; reset to zero and rebuilt by showPrescriptions.
   */
  private var refillTotalCount = emptyFlag

  /**
   * Last value from sceneIndexLiveData; a nonzero value shows the refill badge and makes refill
   * the preferred tab.
   */
  private var refillBadgeCount = emptyFlag

  /**
   * Last value from badgeCountLiveData; a nonzero value shows the pickup badge and can make pickup
   * the preferred tab.
   */
  private var pickupBadgeCount = emptyFlag

  /**
   * Set when a refillable history card matches a linked person's rx number and store; while true
   * the proceed button stays visible even with nothing checked. Nothing in this class sets it back
   * to false.
   */
  private var hasCareReminderMatch = false

  /**
   * Prescription of the card last opened; the enrollment observer changes its note in place.
   */
  private var selectedHistory: ElviVio? = null

  private val viewModelLazy = viewModels<RxMyPrescriptionViewModel>()

  override val layoutId = R.layout.fragment_rx_history

  /**
   * Tab that onLifecycleResume restores when no mode flag is set; updateBadgeCounts keeps it in
   * step with the badge counts.
   */
  private var currentTab = TabType.REFILL

  /**
   * Adapter positions of the cards shown by the history observer, kept index for index with
   * selectedCards; the pickup-state observer replaces the card at each position.
   */
  private val selectedPositions = ArrayList<Int>()

  /**
   * Cards matching selectedPositions index for index, reused when each card is rebuilt with its
   * store entry.
   */
  private val selectedCards = ArrayList<ElviVioState>()

  /**
   * Store entries that arrive one at a time from pickupStateLiveData; the cards are rebuilt only
   * once there is one entry per position.
   */
  private val selectedStoreEntries = ArrayList<StoreEntry>()

  /**
   * Store id of each card as text, in card order, handed to the store lookup thread.
   */
  private val storeNumbers = ArrayList<String>()

  /**
   * Cards built by the history observer before they are loaded into pickupAdapter.
   */
  private val adapterItems = ArrayList<CardItem<*, *, *>>()

  /**
   * One adapter per tab; switching tabs swaps the RecyclerView adapter and keeps each list's
   * cards.
   */
  private val historyAdapter = CardAdapter(ArrayList())

  private val refillAdapter = CardAdapter(ArrayList())

  private val pickupAdapter = CardAdapter(ArrayList())

  /**
   * Linked persons from itemsLiveData; showPrescriptions checks history cards that match one of
   * them when the screen was opened from a care reminder.
   */
  private var linkedPersons: List<RxDetails2>? = ArrayList()

  /**
   * Receives results from the store and transfer screens; registered under the matching request
   * key just before each navigation.
   */
  private val resultListener = FragmentResultListener(this)

  /** A result that the prescriptions hub hands on to this tab. */
  fun onResult(requestKey: String, data: Bundle) = resultListener(requestKey, data)

  /**
   * Same lazily created instance that viewModel() returns.
   */
  override val viewModel: RxMyPrescriptionViewModel
    get() = viewModelLazy.value

  /** Each observer first takes down the progress dialog that the load or action put up. */
  private fun hideDialogIfAny() = dismissProgressDialog()

  /**
   * Update the UI for empty view.
   */
  fun showEmptyState() {
    // Fills the empty view's picture and texts; callers make the empty view visible themselves.
    val binding = binding!!
    // Tablets get a separate illustration, chosen through a boolean resource.
    val drawableResId = if (resources.getBoolean(R.bool.is_tablet)) {
      R.drawable.ic_tab_noprescriptions
    } else {
      R.drawable.ic_noprescriptions
    }
    binding.rxEmptyImage.setBackgroundResource(drawableResId)
    binding.rxEmptyHeader.text = getString(R.string.prescriptions_empty)
    // Only the first flag that is true picks the description; if none is set the description keeps
    // its previous text.
    when {
      viewModel().isPickupAvailable -> {
        binding.rxEmptyDescription.text =
          getString(R.string.prescriptions_pickup_empty_msg)
      }
      viewModel().isRefillAllowed -> {
        binding.rxEmptyDescription.text =
          getString(R.string.prescriptions_refill_empty_msg)
      }
      viewModel().isHistoryMode -> {
        binding.rxEmptyDescription.apply {
          text = getString(R.string.prescriptions_empty_msg)
        }
      }
    }
  }

  /**
   * Exactly one underline is shown, the one of the given tab.
   */
  fun showTab(tab: TabType) {
    val binding = binding!!
    when (tab) {
      TabType.REFILL -> {
        binding.refillTabHover.visibility = View.VISIBLE
        binding.pickupTabHover.visibility = View.GONE
        binding.historyTabHover.visibility = View.GONE
      }
      TabType.PICKUP -> {
        binding.refillTabHover.visibility = View.GONE
        binding.pickupTabHover.visibility = View.VISIBLE
        binding.historyTabHover.visibility = View.GONE
      }
      TabType.HISTORY -> {
        binding.refillTabHover.visibility = View.GONE
        binding.pickupTabHover.visibility = View.GONE
        binding.historyTabHover.visibility = View.VISIBLE
      }
      else -> {}
    }
  }

  /**
   * Opens the detail screen for a tapped card; a card without a prescription does nothing apart
   * from being remembered.
   */
  override fun onItemSelected(cardData: ElviVioState) {
    selectedHistory = cardData.history
    cardData.history?.let { history ->
      val extras: Bundle
      // With isSortedAscending the extras carry extra prescription fields under fixed keys;
      // otherwise only the store id, rx number, date and two flags are sent.
      if (viewModel().isSortedAscending) {
        extras = Bundle().apply {
          putLong(
            "EXTRA_STORE_ID",
            (history.storeId)
          )
          putLong(
            "EXTRA_RX_NUMBER",
            (history.rxNumber)
          )
          // Both date keys are added only when lastRefillDate is not null; the short form is
          // zero-padded month/day/year in the US locale.
          history.lastRefillDate?.let {
            val dateOfService = SimpleDateFormat("MM/dd/yyyy", Locale.US)
              .format(it)
            putString(
              "EXTRA_DATE_OF_SERVICE",
              dateOfService ?: ""
            )
            putString(
              "EXTRA_FORMATTED_DATE_OF_SERVICE",
              DateFormats.formatDateLong(it)
            )
          }
          putBoolean("refillable", history.isRefillable)
          putBoolean("readyForPickup", history.isReadyForPickup)
          // Added only when refillsRemaining is not null, converted to Int.
          history.refillsRemaining?.let {
            putInt("unitsPerDay", it.toInt())
          }
          putString("gcnSequenceNumber", history.pharmacyPhone)
          putString("eid", history.storeAddress)
          putString(
            "customerCourtesyRefillType",
            history.doctorName
          )
          putString("courtesyRefillScriptStatus", history.note)
          putString("digitalExclusionStatus", history.status)
          putString(
            "customerCourtesyRefillIndicator",
            history.storePhone
          )
        }
      } else {
        extras = Bundle().apply {
          putLong(
            "EXTRA_STORE_ID",
            (history.storeId)
          )
          putLong(
            "EXTRA_RX_NUMBER",
            (history.rxNumber)
          )
          history.lastRefillDate?.let {
            val dateOfService = SimpleDateFormat("MM/dd/yyyy", Locale.US)
              .format(it)
            putString(
              "EXTRA_DATE_OF_SERVICE",
              dateOfService ?: ""
            )
            putString(
              "EXTRA_FORMATTED_DATE_OF_SERVICE",
              DateFormats.formatDateLong(it)
            )
          }
          putBoolean("refillable", history.isRefillable)
          putBoolean("readyForPickup", history.isReadyForPickup)
        }
      }
      viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
      hideDialogIfAny()
      (parentFragment as? RxLinkedAccountsFragment)?.apply {
        isRefillOpen = true
      }
      extras.putString(
        "uname",
        viewModel().toolbarStatusStream.value().title
      )
      // A missing argument bundle or a missing key both count as the primary user, because the
      // default is true.
      extras.putBoolean(
        "isUserPrimary",
        arguments?.getBoolean(IS_PRIMARY_KEY, true) == true
      )
      // The source type sent with the details follows the mode: history mode sends HISTORY, any
      // other mode sends READY_FOR_REFILL.
      extras.putString(
        "type",
        if (viewModel().isHistoryMode) {
          RefillSource.HISTORY.type
        } else {
          RefillSource.READY_FOR_REFILL.type
        }
      )
      // Navigates only from the linked accounts destination; a tap while another destination is
      // current is dropped.
      if (findNavController().currentDestination?.id == R.id.RxLinkedAccountsFragment) {
        findNavController().navigate(
          R.id.action_RxLinkedAccountFragment_to_RxDetailFragment,
          extras,
          null
        )
      }
    }
  }

  /**
   * Subscribes to every view model stream with the fragment as owner; each observer reacts to one
   * kind of result, and most first take down the progress dialog.
   */
  override fun initViews() {
    val model = viewModel()
    // Sets one mode flag from the badge counts: refill when its count is nonzero, else pickup when
    // its count is nonzero, else history. The other flags are not cleared here.
    model.loadingState.observe(this) {
      when {
        refillBadgeCount != 0 -> viewModel().isRefillAllowed = true
        pickupBadgeCount != 0 -> viewModel().isPickupAvailable = true
        else -> {
          viewModel().isHistoryMode = true
        }
      }
    }
    // Fires when submitSelection finds nothing checked; the message is anchored to the proceed
    // button.
    model.refillEnabled.observe(this) {
      hideDialogIfAny()
      Snackbar.make(
        binding!!.proceedButton,
        R.string.rx_empty_selection,
        Snackbar.LENGTH_LONG
      ).show()
    }
    model.transferEnabled.observe(this) {
      hideDialogIfAny()
      pickupAdapter.notifyDataSetChanged()
    }
    // Builds a dialog whose message has a tappable store-locator link.
    model.refreshingState.observe(this) {
      hideDialogIfAny()
      val message = getString(R.string.rx_store_in_correct_msg)
      val storeClickSpannable = SpannableString(message)
      // The span and the dialog lambda receive the same holder, so an action either stores in it
      // is the one the other sees; it starts as NoOpAction.
      val storeLocatorAction = Ref.ObjectRef<Function0<Unit>>()
      storeLocatorAction.element = NoOpAction
      // The span covers four characters ending one before the last: for a 30-character message it
      // spans indices 25 to 28, leaving the final character plain.
      storeClickSpannable.setSpan(
        StoreLocatorSpan(storeLocatorAction, this),
        message.length - 5,
        message.length - 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
      UiExtensions.showDialog(
        this,
        true,
        RxStoreDialogLambda(
          storeLocatorAction,
          this,
          storeClickSpannable
        )
      )
    }
    // Redraws the badges from the current counts.
    model.errorVisible.observe(this) {
      updateBadgeCounts()
    }
    // Main list result: shows the empty view or the cards, then on the first delivery after a
    // reset picks the tab.
    model.prescriptionsLiveData.observe(this) { prescriptions ->
      try {
        hideDialogIfAny()
        if (isAdded) {
          if (prescriptions.isEmpty()) {
            showEmptyIfNoTabSelected()
          } else {
            showPrescriptions(prescriptions)
          }
          // isErrorShown works as a one-shot flag set by onLifecycleResume; all three mode flags
          // are cleared first because each select*Tab method acts only when its own flag is false.
          if (viewModel().isErrorShown) {
            viewModel().isErrorShown = false
            viewModel().isPickupAvailable = false
            viewModel().isRefillAllowed = false
            viewModel().isHistoryMode = false
            // Refill wins when SHOW_TAB is "ReadyForRefill" or the refill badge is nonzero outside
            // a care reminder; then pickup by the same test; else history. Example: no SHOW_TAB,
            // refill 0, pickup 2, not from a reminder gives pickup; from a reminder it gives
            // history.
            val showTab = arguments?.getString("SHOW_TAB", "")
            if (showTab != "ReadyForRefill" &&
              (refillBadgeCount == 0 || viewModel().isFromCareReminder)
            ) {
              if (showTab != "ReadyForPick" &&
                (pickupBadgeCount == 0 || viewModel().isFromCareReminder)
              ) {
                selectHistoryTab()
              } else {
                selectPickupTab()
              }
            } else {
              selectRefillTab()
            }
          }
        }
      } catch (e: Exception) {
        // Any exception while drawing is printed and swallowed, so the list keeps its last state.
        e.printStackTrace()
      }
    }
    // History result: groups prescriptions by store, shows them in pickupAdapter and starts a
    // store lookup for the cards.
    model.historyLiveData.observe(this) { consolidateHistory ->
      viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
      hideDialogIfAny()
      if (consolidateHistory.isEmpty()) {
        showEmptyState()
        binding!!.run {
          rxEmptyView.visibility = View.VISIBLE
          recyclerView.visibility = View.GONE
          proceedButton.visibility = View.GONE
          selectButton.visibility = View.GONE
        }
      } else {
        binding!!.rxEmptyView.visibility = View.GONE
        // LinkedHashMap keeps stores in first-seen order; items a, b, c with store ids 7, 3, 7
        // give groups 7 [a, c] and 3 [b], so cards show as a, c, b.
        val distinctHistoryList = LinkedHashMap<Long, MutableList<ElviVio>>()
        for (item in consolidateHistory) {
          val key = item.storeId
          if (distinctHistoryList.containsKey(key)) {
            distinctHistoryList[key]?.add(item)
            continue
          }
          distinctHistoryList[key] = mutableListOf(item)
        }
        // The parallel lists are cleared together so positions, cards and store numbers line up
        // with the new list.
        adapterItems.clear()
        selectedPositions.clear()
        selectedCards.clear()
        selectedStoreEntries.clear()
        storeNumbers.clear()
        // Counts cards across all groups, so it equals each card's adapter position.
        var position = 0
        for ((_, elviVioList) in distinctHistoryList) {
          val cards = elviVioList.map { ElviVioState(it) }
          cards.forEachIndexed { index, card ->
            storeNumbers.add(card.history.storeId.toString())
            // Every card is recorded, so selectedPositions ends as 0 through n−1 for n cards.
            if (index >= 0) {
              selectedPositions.add(position)
              selectedCards.add(card)
            }
            adapterItems.add(ElviVioAdapter2(card, this, null))
            position++
          }
        }
        val recyclerView = binding!!.recyclerView
        recyclerView.adapter = pickupAdapter
        recyclerView.visibility = View.VISIBLE
        pickupAdapter.clear()
        pickupAdapter.addAll(adapterItems)
        pickupAdapter.notifyDataSetChanged()
        // Both lists gain one element per card, so the lookup starts with the pending count reset
        // to zero.
        if (storeNumbers.size == selectedPositions.size) {
          val lookupModel = viewModel()
          lookupModel.pendingStoreCount = 0
          try {
            Thread(StoreLookupTask(9, storeNumbers, lookupModel)).start()
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
    // Applies select-all or clear-all to the current tab, as republished by toggleSelectAll.
    // History mode uses isSelected on refillable cards, refill mode uses isFilterActive on
    // ready-for-refill cards, and pickup mode changes nothing.
    model.filteredPrescriptionsLiveData.observe(this) { filteredPrescriptions ->
      hideDialogIfAny()
      if (viewModel().isHistoryMode) {
        if (viewModel().isSelectAll) {
          // The counter is rebuilt from zero: with 5 history cards of which 3 are refillable,
          // selecting all gives 3.
          historySelectedCount = 0
          for (card in filteredPrescriptions) {
            if (card.history.isRefillable) {
              historySelectedCount++
              card.isSelected = true
            }
          }
          historyAdapter.notifyDataSetChanged()
          val proceedButton = binding!!.proceedButton
          proceedButton.visibility = View.VISIBLE
          proceedButton.text = getString(R.string.proceed)
        } else {
          historySelectedCount = 0
          for (card in filteredPrescriptions) {
            if (card.history.isRefillable) {
              card.isSelected = false
            }
          }
          historyAdapter.notifyDataSetChanged()
          binding!!.proceedButton.visibility = View.GONE
        }
      } else if (viewModel().isRefillAllowed) {
        if (viewModel().isSelectAll) {
          refillSelectedCount = 0
          for (card in filteredPrescriptions) {
            if (card.history.isReadyForRefill) {
              card.isFilterActive = true
              refillSelectedCount++
            }
          }
          refillAdapter.notifyDataSetChanged()
          val proceedButton = binding!!.proceedButton
          proceedButton.visibility = View.VISIBLE
          proceedButton.text = getString(R.string.proceed)
        } else {
          refillSelectedCount = 0
          for (card in filteredPrescriptions) {
            if (card.history.isReadyForRefill) {
              card.isFilterActive = false
            }
          }
          refillAdapter.notifyDataSetChanged()
          binding!!.proceedButton.visibility = View.GONE
        }
      }
    }
    // Collects one store entry per card; when the count reaches the number of positions, each card
    // is rebuilt with its entry.
    model.pickupStateLiveData.observe(this) { storeEntry ->
      hideDialogIfAny()
      selectedStoreEntries.add(storeEntry)
      // Example: with 3 positions the first two entries are only stored, and the third runs the
      // loop for indices 0, 1 and 2.
      if (selectedStoreEntries.isNotEmpty() && selectedPositions.size == selectedStoreEntries.size) {
        var index = 0
        do {
          val removePosition = selectedPositions[index]
          // Removing and inserting at the same position keeps card order, and the new card's index
          // is set to that position.
          pickupAdapter.items.removeAt(removePosition)
          pickupAdapter.notifyDataSetChanged()
          val entry = selectedStoreEntries.getOrNull(index)
          if (entry != null) {
            val store: Store? = selectedStoreEntries.getOrNull(index)?.store
            if (store != null) {
              // Holiday hours are updated on the store before it is set back on the entry.
              viewModel()
              StoreUtils.updateStoreHolidayHours(store)
            }
            entry.store = store
          }
          val insertPosition = selectedPositions[index]
          val item: CardItem<*, *, *> = ElviVioAdapter2(
            selectedCards[index],
            this,
            selectedStoreEntries.getOrNull(index)
          )
          item.index = insertPosition
          pickupAdapter.items.add(insertPosition, item)
          pickupAdapter.notifyDataSetChanged()
          index++
        } while (index < selectedPositions.size)
      }
    }
    // Opens the store graph and clears the waiting flag, so the next resume reloads.
    model.navigationLiveData.observe(this) { mArgs ->
      viewModel().isWaitingForResult = false
      mArgs.putInt("fragmentRequestKey", REQUEST_KEY)
      // The destination receives the request code as an Int, and the listener is registered under
      // the same code as text, so the result reaches resultListener.
      setFragmentResultListener(REQUEST_KEY.toString(), resultListener)
      findNavController().navigate(
        R.id.store_graph,
        mArgs,
        null
      )
    }
    // Sets the waiting flag before the transfer screen opens; onLifecycleResume skips reloading
    // while it is true, and it survives recreation through the saved state.
    model.transferNavLiveData.observe(this) { transferNavArgs ->
      viewModel().isWaitingForResult = true
      transferNavArgs.putInt("fragmentRequestKey", TRANSFER_REQUEST_KEY)
      setFragmentResultListener(TRANSFER_REQUEST_KEY.toString(), resultListener)
      findNavController().navigate(
        SizeUtils.deepLinkRequest(
          this,
          R.string.dl_location_access,
          transferNavArgs
        )
      )
    }
    model.refillNavLiveData.observe(this) { refillNavArgs ->
      viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
      hideDialogIfAny()
      (parentFragment as RxLinkedAccountsFragment?)?.apply {
        isRefillOpen = true
      }
      refillNavArgs.putString(
        "uname",
        viewModel().toolbarStatusStream.value().title
      )
      // Copies "refill_type" into "type", using an empty string when it is absent.
      refillNavArgs.putString("type", refillNavArgs.getString("refill_type", ""))
      refillNavArgs.putBoolean(
        "isUserPrimary",
        arguments?.getBoolean(IS_PRIMARY_KEY, true) == true
      )
      refillNavArgs.putBoolean(
        "is_from_care_reminder",
        arguments?.getBoolean("is_from_care_reminder", false) ?: false
      )
      findNavController().navigate(
        R.id.refill_graph,
        refillNavArgs,
        null
      )
    }
    // Only stores the count; the badge is drawn later by updateBadgeCounts.
    model.badgeCountLiveData.observe(this) { pickupBadgeCount ->
      this.pickupBadgeCount = pickupBadgeCount
    }
    // Only stores the count; the refill badge is drawn later by updateBadgeCounts.
    model.sceneIndexLiveData.observe(this) { refillBadgeCount ->
      this.refillBadgeCount = refillBadgeCount
    }
    model.errorLiveData.observe(this) { error ->
      showError(error, false)
    }
    model.completionLiveData.observe(this) {
      hideDialogIfAny()
    }
    model.itemsLiveData.observe(this) { persons ->
      linkedPersons = persons
    }
    // Applies only when isSortedAscending and getContentIfNotHandled returns a non-null value.
    model.sessionState.enrollmentResult.observe(this) { result ->
      if (viewModel().isSortedAscending) {
        val state = Lifecycle.State.RESUMED
        val event = if (state.isAtLeast(state)) result else null
        if (event != null && event.getContentIfNotHandled() as String? != null) {
          selectedHistory?.run {
            // Swaps the note between ELIGIBLE and ENROLLED; any other value becomes DEFAULT_USER.
            // The active tab's adapter is then redrawn.
            note = when (note) {
              EnrollmentStatus.ELIGIBLE.status ->
                EnrollmentStatus.ENROLLED.status
              EnrollmentStatus.ENROLLED.status ->
                EnrollmentStatus.ELIGIBLE.status
              else -> EnrollmentStatus.DEFAULT_USER.status
            }
            when {
              viewModel().isRefillAllowed -> {
                refillAdapter.notifyDataSetChanged()
              }
              viewModel().isPickupAvailable -> {
                pickupAdapter.notifyDataSetChanged()
              }
              viewModel().isHistoryMode -> {
                historyAdapter.notifyDataSetChanged()
              }
            }
          }
        }
      }
    }
  }

  /**
   * Keeps the counters, proceed button and select label in step with a checkbox change; pickup
   * mode is ignored.
   */
  override fun setItemChecked(cardData: ElviVioState, isChecked: Boolean) {
    when {
      viewModel().isRefillAllowed -> {
        binding!!.run {
          if (isChecked) {
            // Analytics fire only when the count goes from 0 to 1: checking the first card sends
            // the event, the second does not, and after unchecking back to zero the next check
            // sends it again.
            if (++refillSelectedCount <= 1) {
              val model = viewModel()
              val event = AnalyticsEvents.formEvent("app:form:ready-for-refill")
              UiExtensions.track(model.analyticsTracker, event)
            }
          } else {
            // The counter never drops below zero.
            if (refillSelectedCount != 0) {
              --refillSelectedCount
            }
          }
          if (refillSelectedCount != 0) {
            proceedButton.visibility = View.VISIBLE
            proceedButton.text = getString(R.string.proceed)
          } else {
            proceedButton.visibility = View.GONE
          }
          refillAdapter.notifyDataSetChanged()
          // When every card is checked the select button offers cancel. With zero cards and zero
          // checked the counts are equal too, so it also shows cancel.
          if (refillSelectedCount == refillTotalCount) {
            viewModel().isSelectAll = true
            selectButton.text = getString(R.string.cancel)
          } else {
            viewModel().isSelectAll = false
            selectButton.text = getString(R.string.select_all)
          }
        }
      }
      viewModel().isHistoryMode -> {
        if (isChecked) {
          if (++historySelectedCount <= 1) {
            val model = viewModel()
            val event = AnalyticsEvents.formEvent("app:form:refill-by-history")
            UiExtensions.track(model.analyticsTracker, event)
          }
        } else if (historySelectedCount != 0) {
          --historySelectedCount
        }
        binding!!.run {
          // A care-reminder match keeps the proceed button visible even with nothing checked.
          if (historySelectedCount == 0 && !hasCareReminderMatch) {
            proceedButton.visibility = View.GONE
          } else {
            proceedButton.visibility = View.VISIBLE
            proceedButton.text = getString(R.string.proceed)
          }
          if (historySelectedCount == historyTotalCount) {
            viewModel().isSelectAll = true
            selectButton.text = getString(R.string.cancel)
          } else {
            viewModel().isSelectAll = false
            selectButton.text = getString(R.string.select_all)
          }
        }
      }
    }
  }

  /**
   * Copies launch arguments into the view model, then starts the init coroutine; a null bundle
   * skips the copying but still starts it.
   */
  override fun onInitialize(arguments: Bundle?) {
    val model = viewModel()
    arguments?.let {
      model.offset = it.getInt(ACCOUNT_LINK_KEY)
      it.getBoolean(IS_PRIMARY_KEY, true)
      // A missing flag counts as not coming from a care reminder.
      model.isFromCareReminder = it.getBoolean(IS_FROM_CARE_REMINDER, false)
      // A missing value becomes the text "null", because a null String? turns into "null" with
      // toString.
      model.searchQuery = (it.getString(USERNAME_KEY) as String?).toString()
      if (model.isFromCareReminder) {
        val careReminderPersons = ArrayList<RxDetails2>()
        // Runs on the view model's scope with a fresh list, so it outlives this call.
        model.viewModelScope.launch { CareReminderDetailsFetch(model, careReminderPersons) }
      }
      // The build flag decides whether the list is read through BundleListReaders or straight from
      // "PRESCRIPTION_LIST".
      if (BuildFlags.useTypedExtras) {
        model.selectedIds = BundleListReaders.getPrescriptionList(it)
      } else {
        model.selectedIds = it.getParcelableArrayList("PRESCRIPTION_LIST")
      }
    }
    model.viewModelScope.launch { InitWithFlagsCoroutine(model) }
  }

  override fun onLifecycleDestroy() {
    super.onLifecycleDestroy()
    // Releases the views; any later binding!! in this instance throws.
    binding = null
  }

  /**
   * Sets the title and badges, then, once the workflow is loaded and no result is pending, redraws
   * and reloads the active tab or restores one.
   */
  override fun onLifecycleResume() {
    super.onLifecycleResume()
    val model = viewModel()
    val title = getString(R.string.txt_title_prescription)
    val toolbarStatusStream = model.toolbarStatusStream
    // Replaces only the title in a copy of the current toolbar status.
    toolbarStatusStream.update(
      toolbarStatusStream.value().copy(title = title)
    )
    updateBadgeCounts()
    // The title and badges are still updated before this early return.
    if (!viewModel().sessionState.workflowLoaded) {
      return
    }
    if (!viewModel().isWaitingForResult) {
      // A mode flag that is already set keeps its tab: the button, underline and data are
      // refreshed.
      when {
        viewModel().isRefillAllowed -> {
          selectTabButton(binding!!.refillButton)
          viewModel().loadRefillPrescriptions()
          showTab(TabType.REFILL)
        }
        viewModel().isPickupAvailable -> {
          selectTabButton(binding!!.pickupButton)
          binding!!.selectButton.visibility = View.GONE
          binding!!.proceedButton.visibility = View.GONE
          viewModel().loadPickupPrescriptions()
          showTab(TabType.PICKUP)
        }
        viewModel().isHistoryMode -> {
          selectTabButton(binding!!.historyButton)
          viewModel().loadHistoryPrescriptions()
          showTab(TabType.HISTORY)
        }
        else -> {
          // With no flag set, the tab from currentTab is restored and isErrorShown is set so the
          // prescriptions observer picks the tab again after the load.
          viewModel().isPickupAvailable = false
          viewModel().isRefillAllowed = false
          viewModel().isHistoryMode = false
          /**
           * Restore the mode that was selected before leaving the screen.
           */
          when (currentTab) {
            TabType.REFILL -> {
              viewModel().isRefillAllowed = true
            }
            TabType.PICKUP -> {
              viewModel().isPickupAvailable = true
            }
            TabType.HISTORY -> {
              viewModel().isHistoryMode = true
            }
            else -> {}
          }
          viewModel().isErrorShown = true
          showProgressDialog()
          val refillMode = viewModel().isRefillAllowed
          val refillCount = refillBadgeCount
          val pickupCount = pickupBadgeCount
          val transformer = if (refillMode) model.refillTransformer else model.pickupTransformer
          val prescriptions = model.prescriptions
          // A cached list is filtered locally: refill mode keeps ready-for-refill prescriptions,
          // any other mode keeps ready-for-pickup ones.
          if (prescriptions != null) {
            model.applyFilter(
              prescriptions.filter {
                refillMode && it.history.isReadyForRefill || !refillMode && it.history.isReadyForPickup
              }
            )
          } else {
            // Without a cache, takes one emission from the data manager, works on the IO scheduler
            // and delivers on the main one; the badge counts are captured when the request is
            // made.
            model.rxDataManager.loadPrescriptions(
              model.offset,
              model.selectedIds,
              model.isFilterActive,
              model.isSortedAscending
            ).take(1L)
              .subscribeOn(model.ioScheduler)
              .map(RxHistoriesMapper(model))
              .compose(transformer)
              .observeOn(model.mainScheduler)
              .subscribe(
                RxDataConsumer(model, refillCount, pickupCount),
                RxListErrorConsumer(model)
              )
          }
        }
      }
      // Capitalizes the first letter of each word of the first name.
      val firstName = arguments?.getString(FIRST_NAME_KEY, "") ?: ""
      val buffer = StringBuffer()
      // Each run of ASCII letters gets an uppercase first letter and lowercase rest, and other
      // characters are kept: "mARY-ann" becomes "Mary-Ann".
      val matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(firstName)
      while (matcher.find()) {
        val initial = matcher.group(1)?.uppercase(Locale.ENGLISH)
        val rest = matcher.group(2)?.lowercase(Locale.ENGLISH)
        matcher.appendReplacement(buffer, initial + rest)
      }
      binding!!.userName.text = matcher.appendTail(buffer).toString()
      // A missing flag counts as primary, because the default is true.
      if (arguments?.getBoolean(IS_PRIMARY_KEY, true) == true) {
        binding!!.subText.text = getString(R.string.primary)
      } else {
        binding!!.subText.text = getString(R.string.linked)
      }
    }
  }

  /**
   * missingId always holds the id being looked up, so a null lookup leaves the block and the
   * exception names that view; a full success returns before the throw.
   */
  override fun bindViews(view: View) {
    var missingId = R.id.historyButton
    run {
      val historyButton = view.findViewById<RadioButton>(R.id.historyButton) ?: return@run
      missingId = R.id.history_tab_hover
      val historyTabHover = view.findViewById<View>(R.id.history_tab_hover) ?: return@run
      // The empty layout is optional, but when it is present its three children are required and
      // checked in this order, and the first missing one is named in the exception.
      val emptyLayout = view.findViewById<View>(R.id.include_empty_layout)
      if (emptyLayout != null) {
        val emptyMissingId = when {
          emptyLayout.findViewById<TextView>(R.id.empty_description) == null -> R.id.empty_description
          emptyLayout.findViewById<TextView>(R.id.empty_header) == null -> R.id.empty_header
          emptyLayout.findViewById<ImageView>(R.id.empty_image) == null -> R.id.empty_image
          else -> 0
        }
        if (emptyMissingId != 0) {
          throw NullPointerException(
            "Missing required view with ID: " + emptyLayout.resources.getResourceName(emptyMissingId)
          )
        }
        // Throws ClassCastException when the empty layout is not a ScrollView.
        emptyLayout as ScrollView
      }
      missingId = R.id.llTopButtons
      // Some layouts are looked up only to confirm they exist.
      view.findViewById<LinearLayout>(R.id.llTopButtons) ?: return@run
      missingId = R.id.pickupButton
      val pickupButton = view.findViewById<RadioButton>(R.id.pickupButton) ?: return@run
      missingId = R.id.pickup_tab_hover
      val pickupTabHover = view.findViewById<View>(R.id.pickup_tab_hover) ?: return@run
      missingId = R.id.pickupnotificationbadge
      val pickupBadge = view.findViewById<TextView>(R.id.pickupnotificationbadge) ?: return@run
      missingId = R.id.refillButton
      val refillButton = view.findViewById<RadioButton>(R.id.refillButton) ?: return@run
      missingId = R.id.refill_tab_hover
      val refillTabHover = view.findViewById<View>(R.id.refill_tab_hover) ?: return@run
      missingId = R.id.refillnotificationbadge
      val refillBadge = view.findViewById<TextView>(R.id.refillnotificationbadge) ?: return@run
      missingId = R.id.rlTopButtons
      view.findViewById<View>(R.id.rlTopButtons) ?: return@run
      missingId = R.id.rx_empty_description
      val rxEmptyDescription = view.findViewById<TextView>(R.id.rx_empty_description) ?: return@run
      missingId = R.id.rx_empty_header
      val rxEmptyHeader = view.findViewById<TextView>(R.id.rx_empty_header) ?: return@run
      missingId = R.id.rx_empty_image
      val rxEmptyImage = view.findViewById<ImageView>(R.id.rx_empty_image) ?: return@run
      missingId = R.id.rx_emptyview
      val rxEmptyView = view.findViewById<LinearLayout>(R.id.rx_emptyview) ?: return@run
      missingId = R.id.rx_history_recycler_view
      val recyclerView = view.findViewById<androidx.recyclerview.widget.RecyclerView>(
        R.id.rx_history_recycler_view
      ) ?: return@run
      missingId = R.id.rx_proceed
      val proceedButton = view.findViewById<TextView>(R.id.rx_proceed) ?: return@run
      missingId = R.id.rx_transfer_button
      val rxTransferButton = view.findViewById<TextView>(R.id.rx_transfer_button) ?: return@run
      missingId = R.id.selectButton
      val selectButton = view.findViewById<TextView>(R.id.selectButton) ?: return@run
      missingId = R.id.sub_text
      val subText = view.findViewById<TextView>(R.id.sub_text) ?: return@run
      missingId = R.id.tab_title_border_layout
      view.findViewById<LinearLayout>(R.id.tab_title_border_layout) ?: return@run
      missingId = R.id.user_name
      val userName = view.findViewById<TextView>(R.id.user_name) ?: return@run
      // The root must be a RelativeLayout, or this throws ClassCastException.
      view as RelativeLayout
      binding = RxMyPrescriptionsBinding(
        historyButton,
        historyTabHover,
        pickupButton,
        pickupTabHover,
        pickupBadge,
        refillButton,
        refillTabHover,
        refillBadge,
        rxEmptyDescription,
        rxEmptyHeader,
        rxEmptyImage,
        rxEmptyView,
        recyclerView,
        proceedButton,
        rxTransferButton,
        selectButton,
        subText,
        userName
      )
      rxTransferButton.setOnClickListener(PrescriptionsClickListener(this, 0))
      pickupButton.setOnClickListener(TabClickListener(this, 1))
      refillButton.setOnClickListener(DispatchClickListener(this, 3))
      historyButton.setOnClickListener(FragmentActionClickListener(this, 2))
      proceedButton.setOnClickListener(FragmentClickListener(this, 1))
      selectButton.setOnClickListener(MultiFragmentClickListener(this, 2))
      // One column, so cards stack as a list.
      binding!!.recyclerView.layoutManager = GridLayoutManager(context, 1)
      binding!!.run {
        // Badges start hidden until updateBadgeCounts shows them.
        refillBadge.visibility = View.GONE
        pickupBadge.visibility = View.GONE
      }
      return
    }
    throw NullPointerException(
      "Missing required view with ID: " + view.resources.getResourceName(missingId)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the waiting flag saved in onSaveInstanceState; with no saved state the view model's
    // value is left as is.
    savedInstanceState?.let {
      viewModel().isWaitingForResult = it.getBoolean("KEY_WAITING_FOR_RESULT", false)
    }
  }

  fun viewModel(): RxMyPrescriptionViewModel {
    return viewModelLazy.value
  }

  /**
   * Does nothing when history is already active; otherwise clears the other flags, restores the
   * proceed button from the kept count and reloads.
   */
  fun selectHistoryTab() {
    viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
    if (!viewModel().isHistoryMode) {
      selectTabButton(binding!!.historyButton)
      showTab(TabType.HISTORY)
      viewModel().isPickupAvailable = false
      viewModel().isRefillAllowed = false
      viewModel().isHistoryMode = true
      if (historySelectedCount != 0) {
        binding!!.proceedButton.visibility = View.VISIBLE
        binding!!.proceedButton.text = getString(R.string.proceed)
      } else {
        binding!!.proceedButton.visibility = View.GONE
      }
      showProgressDialog()
      viewModel().loadHistoryPrescriptions()
    }
  }

  /**
   * Pickup cards cannot be checked, so the select and proceed buttons are hidden.
   */
  fun selectPickupTab() {
    viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
    if (!viewModel().isPickupAvailable) {
      selectTabButton(binding!!.pickupButton)
      showTab(TabType.PICKUP)
      viewModel().isPickupAvailable = true
      viewModel().isRefillAllowed = false
      viewModel().isHistoryMode = false
      binding!!.selectButton.visibility = View.GONE
      binding!!.proceedButton.visibility = View.GONE
      showProgressDialog()
      viewModel().loadPickupPrescriptions()
    }
  }

  /**
   * Does nothing when refill is already active; the proceed button follows the kept refill count.
   */
  fun selectRefillTab() {
    viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
    if (!viewModel().isRefillAllowed) {
      selectTabButton(binding!!.refillButton)
      showTab(TabType.REFILL)
      viewModel().isPickupAvailable = false
      viewModel().isRefillAllowed = true
      viewModel().isHistoryMode = false
      if (refillSelectedCount != 0) {
        binding!!.proceedButton.visibility = View.VISIBLE
        binding!!.proceedButton.text = getString(R.string.proceed)
      } else {
        binding!!.proceedButton.visibility = View.GONE
      }
      showProgressDialog()
      viewModel().loadRefillPrescriptions()
    }
  }

  /**
   * Submits the selected prescriptions for refill.
   */
  fun submitSelection() {
    // Refill mode submits cards with isFilterActive and history mode cards with isSelected. An
    // empty choice fires refillEnabled, whose observer dismisses the dialog and shows a message.
    // No cache reloads history. Pickup mode does nothing.
    when {
      viewModel().isRefillAllowed -> {
        viewModel().trackModeEvent("refillmode")
        showProgressDialog()
        val model = viewModel()
        model.prescriptions?.let { prescriptions ->
          val refillList = prescriptions.filter {
            it.isFilterActive
          }.map {
            it.history
          }
          if (refillList.isEmpty()) {
            model.refillEnabled.value = true
          } else {
            model.submitRefill(
              ArrayList(refillList),
              RefillSource.READY_FOR_REFILL
            )
          }
        } ?: run {
          model.loadHistoryPrescriptions()
        }
      }
      viewModel().isHistoryMode -> {
        viewModel().trackModeEvent("historymode")
        showProgressDialog()
        val model = viewModel()
        model.prescriptions?.let { prescriptions ->
          val refillList = prescriptions.filter {
            it.isSelected
          }.map {
            it.history
          }
          if (refillList.isEmpty()) {
            model.refillEnabled.value = true
          } else {
            model.submitRefill(
              ArrayList(refillList),
              RefillSource.HISTORY
            )
          }
        } ?: run {
          model.loadHistoryPrescriptions()
        }
      }
    }
  }

  /**
   * Set RadioButton checked status.
   */
  fun selectTabButton(selectedButton: RadioButton) {
    // All three buttons are reset before the chosen one is checked and recolored, because the
    // chosen button is one of the three.
    val viewBinding = binding!!
    val pickupButton = viewBinding.pickupButton
    pickupButton.isChecked = false
    val refillButton = viewBinding.refillButton
    refillButton.isChecked = false
    val historyButton = viewBinding.historyButton
    historyButton.isChecked = false
    pickupButton.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.brand_secBlue)
    )
    refillButton.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.brand_secBlue)
    )
    historyButton.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.brand_secBlue)
    )
    selectedButton.isChecked = true
    selectedButton.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.app_white)
    )
  }

  /**
   * Show the empty view when a tab is selected.
   */
  fun showEmptyIfNoTabSelected() {
    // With no tab active nothing is changed.
    if (viewModel().isPickupAvailable || viewModel().isRefillAllowed || viewModel().isHistoryMode) {
      showEmptyState()
      binding!!.rxEmptyView.visibility = View.VISIBLE
      binding!!.recyclerView.visibility = View.GONE
      binding!!.proceedButton.visibility = View.GONE
      binding!!.selectButton.visibility = View.GONE
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Stored so onCreate can restore it after recreation.
    outState.putBoolean("KEY_WAITING_FOR_RESULT", viewModel().isWaitingForResult)
    super.onSaveInstanceState(outState)
  }

  /**
   * To load the prescriptions into the list.
   */
  fun showPrescriptions(selectedPrescriptions: List<ElviVioState>) {
    // Builds cards for the active tab, counts the selectable ones, and sets the select label and
    // proceed button from the counters.
    binding!!.run {
      rxEmptyView.visibility = View.GONE
      recyclerView.visibility = View.VISIBLE
      proceedButton.visibility = View.GONE
      val historyList = ArrayList<CardItem<*, *, *>>()
      val revisedHistoryList = ArrayList<CardItem<*, *, *>>()
      // Every mode other than refill, pickup included, uses the history adapter.
      if (viewModel().isRefillAllowed) {
        recyclerView.adapter = refillAdapter
        refillTotalCount = emptyFlag
      } else {
        recyclerView.adapter = historyAdapter
        historyTotalCount = emptyFlag
      }
      // In refill mode each card counts toward the total. In history mode every card is shown but
      // only refillable ones count; in pickup mode the select button is hidden.
      for (entry in selectedPrescriptions) {
        if (viewModel().isRefillAllowed) {
          selectButton.visibility = View.VISIBLE
          entry.isRefillEnabled = viewModel().isRefillAllowed
          revisedHistoryList.add(
            RxRefillAdapter(entry, this@RxMyPrescriptionsFragment, viewModel().isSortedAscending)
          )
          refillTotalCount++
          continue
        }
        if (viewModel().isHistoryMode) {
          historyList.add(
            ElviVioAdapter(entry, this@RxMyPrescriptionsFragment, viewModel().isSortedAscending)
          )
          val history = entry.history
          if (!history.isRefillable) {
            continue
          }
          if (arguments?.getBoolean(IS_FROM_CARE_REMINDER) == true &&
            !linkedPersons.isNullOrEmpty()
          ) {
            linkedPersons?.forEach {
              // A match needs both the rx number and the store id, compared as Long.
              if (it.rxNumber.toLong() == history.rxNumber && it.location.toLong() == history.storeId) {
                hasCareReminderMatch = true
                entry.isSelected = true
              }
            }
          }
          selectButton.visibility = View.VISIBLE
          historyTotalCount++
        } else {
          selectButton.visibility = View.GONE
          historyList.add(
            ElviVioAdapter(entry, this@RxMyPrescriptionsFragment, viewModel().isSortedAscending)
          )
        }
      }
      if (viewModel().isRefillAllowed) {
        refillAdapter.clear()
        refillAdapter.addAll(revisedHistoryList)
        refillAdapter.notifyDataSetChanged()
        // Example: 4 refill cards with 4 checked shows cancel; 4 with 2 checked shows select all.
        if (refillSelectedCount == refillTotalCount) {
          viewModel().isSelectAll = true
          selectButton.text = getString(R.string.btn_cancel)
        } else {
          viewModel().isSelectAll = false
          selectButton.text = getString(R.string.history_select_all)
        }
        if (refillSelectedCount != 0) {
          proceedButton.visibility = View.VISIBLE
          proceedButton.text = getString(R.string.proceed)
        } else {
          proceedButton.visibility = View.GONE
        }
      } else {
        if (historySelectedCount == 0 && !hasCareReminderMatch) {
          proceedButton.visibility = View.GONE
        } else {
          proceedButton.visibility = View.VISIBLE
          proceedButton.text = getString(R.string.proceed)
        }
        historyAdapter.clear()
        historyAdapter.addAll(historyList)
        historyAdapter.notifyDataSetChanged()
        if (historySelectedCount == historyTotalCount) {
          viewModel().isSelectAll = true
          selectButton.text = getString(R.string.btn_cancel)
        } else if (hasCareReminderMatch) {
          viewModel().isSelectAll = true
          selectButton.text = getString(R.string.btn_cancel)
        } else {
          viewModel().isSelectAll = false
          selectButton.text = getString(R.string.history_select_all)
        }
      }
    }
  }

  override fun onDismissed() {
    val model = viewModel()
    // Sends one fixed analytics event with a counter of 1 and a variable naming ready for pickup.
    val events = hashMapOf<String, Any?>("event134" to 1)
    val variables = hashMapOf("eVar90" to "ready for pickup")
    val event = AnalyticsEvent("prescriptiontype", variables, events)
    UiExtensions.track(model.analyticsTracker, event)
  }

  /**
   * Update badge count for the buttons and pick the tab to open.
   */
  fun updateBadgeCounts() {
    // Each step is in its own try; a failure while drawing a badge returns early and skips the tab
    // choice.
    try {
      binding!!.run {
        refillBadge.visibility = View.GONE
        pickupBadge.visibility = View.GONE
        if (refillBadgeCount != 0) {
          refillBadge.run {
            visibility = View.VISIBLE
            text = refillBadgeCount.toString()
          }
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      return
    }
    try {
      if (pickupBadgeCount != 0) {
        binding!!.pickupBadge.run {
          visibility = View.VISIBLE
          text = pickupBadgeCount.toString()
        }
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
      return
    }
    try {
      // Refill is preferred over pickup unless the screen came from a care reminder, otherwise
      // history. Example: refill 0, pickup 3 gives PICKUP, or HISTORY from a reminder.
      if (refillBadgeCount != 0 && !viewModel().isFromCareReminder) {
        currentTab = TabType.REFILL
      } else if (pickupBadgeCount != 0 && !viewModel().isFromCareReminder) {
        currentTab = TabType.PICKUP
      } else if (refillBadgeCount == 0 &&
        pickupBadgeCount == 0
      ) {
        currentTab = TabType.HISTORY
      } else {
        currentTab = TabType.HISTORY
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  enum class TabType {
    REFILL, PICKUP, HISTORY
  }

  /**
   * Argument keys and request codes; each request code is sent as an Int in the arguments and used
   * as text for the result listener.
   */
  companion object {
    const val ACCOUNT_LINK_KEY = "PERSON_ID"
    const val IS_PRIMARY_KEY = "isPrimary"
    const val IS_FROM_CARE_REMINDER = "is_from_care_reminder"
    const val REQUEST_KEY = 103
    const val TRANSFER_REQUEST_KEY = 102
    const val USERNAME_KEY = "opportunityType"
    const val FIRST_NAME_KEY = "FIRST_NAME"

    /**
     * Starting value for the selection and badge counters.
     */
    const val emptyFlag = 0

    /**
     * Flips select-all and the button label, then in history or refill mode republishes the cached
     * list so the filtered-prescriptions observer checks or unchecks the cards and dismisses the
     * dialog.
     */
    @JvmStatic
    fun toggleSelectAll(fragment: RxMyPrescriptionsFragment) {
      if (!fragment.viewModel().isSelectAll) {
        fragment.viewModel().isSelectAll = true
        fragment.binding!!.selectButton.text = fragment.getString(R.string.cancel)
      } else {
        fragment.viewModel().isSelectAll = false
        fragment.binding!!.selectButton.text = fragment.getString(R.string.select_all)
      }
      if (fragment.viewModel().isHistoryMode || fragment.viewModel().isRefillAllowed) {
        fragment.showProgressDialog()
        val model = fragment.viewModel()
        model.prescriptions?.let { model.filteredPrescriptionsLiveData.value = it }
      }
    }
  }
}
