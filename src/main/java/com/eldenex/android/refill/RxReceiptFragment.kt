/*
 * Shows refill statuses as a card list and turns the view model's LiveData events into navigation
 * and progress-dialog changes. bindViews checks the required child views, builds the binding,
 * creates an empty CardAdapter and registers a local receiver for RefillSuccess broadcasts.
 * onInitialize restores statuses and prescription JSON from the saved bundle, and addScene turns
 * those statuses into sorted cards plus a footer, so it relies on the adapter that bindViews
 * created. A successful refill broadcast resets the flu count once, after a delay.
 * onLifecycleDestroy unregisters the receiver, drops the binding and clears subscriptions.
 */
package com.eldenex.android.refill

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillStatus
import com.eldenex.core.signup.Session
import com.eldenex.entity.request.RefillPrescription
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.refill.RxReceiptViewModel
import app.account2.AccountManager
import app.animation.SecurityInfoClickListener
import app.binding.ListSectionBinding
import app.cards.CardAdapter
import app.fragments.support.BundleListReaders
import app.logging.EventSink
import app.preferences.PreferenceManager
import app.profile.RatingPreferences
import app.refill.RxReceiptErrorConsumer
import app.refill.RxReceiptLoadingConsumer
import app.refill.rx.FunctionComparator
import app.refill.rx.InjectableRxReceiptFragment
import app.refill.rx.OkButtonVisibilityCoroutine
import app.refill.rx.RefillStatusComparator
import app.refill.rx.RxReceiptItem
import app.refill.rx.RxReceiptSetUpViewCoroutine
import app.refill.rx.RxReceiptToStoreDetailsAction
import app.ui.dialogs.BackClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.helpers.DeviceInfo
import io.reactivex.rxjava3.schedulers.Schedulers
import util.BuildFlags
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RxReceiptFragment : InjectableRxReceiptFragment<RxReceiptViewModel>() {

    override val layoutId: Int = R.layout.fragment_rx_receipt

    private val compositeDisposable = CompositeDisposable()

    /**
     * Restored in onInitialize; the element type allows null, but addScene requires every element
     * to be non-null.
     */
    private var refillStatuses: ArrayList<RefillStatus?>? = null

    /**
     * Latches to true in addScene once exactly one non-null status is present, for example
     * [status] but not [null] or two statuses; it is never reset here.
     */
    private var hasSingleRefill = false
    private var prescriptions: MutableList<RefillPrescription>? = null

    /**
     * Non-null only from a successful bindViews until onLifecycleDestroy, which is why callers use
     * safe calls.
     */
    var binding: ListSectionBinding? = null

    private var isFirstRun = false

    @Inject lateinit var ratingPreferences: RatingPreferences
    @Inject lateinit var aepAnalytics: EventSink
    @Inject lateinit var raPreferenceManager: PreferenceManager
    @Inject lateinit var accountManager: AccountManager


    var isDataLoaded = false
    private var refillType: String?= null
    private var messageReceiver: MessageReceiver? = null
    private var refillIntentFilter: IntentFilter? = null
    /**
     * Created empty in bindViews and filled by addScene; if addScene runs before it exists, the
     * safe calls drop the items.
     */
    private var adapter: CardAdapter? = null

    /**
     * Acts only when the request code is "2" or "3" and the bundle's fragmentResultCode is 1; a
     * missing code reads as 0 and is ignored. It dismisses the progress dialog and enables the
     * screen, then branches on loyalty enrolment.
     */
    private val fragmentResultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val resultCode = data.getInt("fragmentResultCode")
        if ((requestCode == "2" || requestCode == "3") && resultCode == 1) {
            dismissProgressDialog()
            viewModel.enabledState.value = true
            if (viewModel.accountManager.isLoyaltyEnrolled()) {
                // takeLast(1) keeps only the final loyalty-detail emission, fetched on the io
                // scheduler and delivered on the main thread to the loading and error consumers.
                viewModel.accountManager.getLoyaltyDetail()
                    .takeLast(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        RxReceiptLoadingConsumer(viewModel),
                        RxReceiptErrorConsumer(viewModel)
                    )
            } else {
                // Not enrolled: the screen is disabled and success is set, which the successState
                // observer in initViews turns into a BackDestination event.
                viewModel.enabledState.value = false
                viewModel.successState.value = true
            }
        }
    }

    /**
     * If data is not loaded yet, OkButtonVisibilityCoroutine runs in the fragment's lifecycle
     * scope; otherwise the title is shown at once.
     */
    fun showOkButtonIfLoaded() {
        if (!isDataLoaded) {
            lifecycleScope.launch(block = OkButtonVisibilityCoroutine(this))
        } else {
            binding?.title?.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        // The options menu is rebuilt only when both flag fields are set and the fragment is
        // attached to an activity.
        viewModel.featureFlagEvent.observe(this){
            if(it.selected != null && it.enabled != null) {
                if (activity != null) {
                    requireActivity().invalidateOptionsMenu()
                }
            }
        }
        viewModel.receiptDetailEvents.observe(this) {
            findNavController().navigate(R.id.action_RxReceiptFragment_to_RxReceiptDetailFragment, it.arguments)
        }
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showProgressDialog() else dismissProgressDialog()
        }
        viewModel.pickupEvents.observe(this) {
            DeviceInfo(0).isTablet = resources.getBoolean(R.bool.is_tablet)
            // A null event or an event without a store builds no action, so nothing is navigated.
            val pickupStore: Store? = it?.store
            val action = pickupStore?.let { store -> RxReceiptToStoreDetailsAction(store.storeNumber, argumentsStore = store) }
            if (action != null) {
                findNavController().navigate(action)
            }
        }
        viewModel.loadingState.observe(this){
            // Any emitted value pops back to HomeFragment, which stays on the stack because
            // inclusive is false.
            findNavController().popBackStack(R.id.HomeFragment, false)
        }
        viewModel.successState.observe(this){
            if (it) {
                viewModel.globalEvents.post(NavigationTarget.BackDestination)
            }
        }
    }

    override fun onInitialize(savedInstances: Bundle?) {
        // BuildFlags.useTypedExtras picks the typed reader over the plain parcelable list; both
        // yield null when there is no saved bundle.
        refillStatuses = if (BuildFlags.useTypedExtras) {
            savedInstances?.let { BundleListReaders.getRefillStatuses(it) }
        } else {
            savedInstances?.getParcelableArrayList("KEY_REFILL_STATUSES")
        }
        try {
            val prescriptionListJson = savedInstances?.getString("KEY_REFILL_PRESCRIPTION_LIST")
            // The TypeToken keeps the generic element type, so Gson builds RefillPrescription
            // objects rather than maps.
            if (prescriptionListJson != null) {
                val type = object : TypeToken<List<RefillPrescription?>?>() {}.type
                val gson = Gson()

                prescriptions = gson.fromJson(prescriptionListJson, type)
                viewModel.prescriptions = prescriptions
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // Without restored statuses the adapter is left unchanged, but the global copy and the
        // single-refill check below still run.
        if (refillStatuses != null) {
            val viewModel = viewModel
            isFirstRun = false
            RAApplication.featureFlag = false
            val receiptList: MutableList<RxReceiptItem> = mutableListOf()
            refillType = arguments?.getString("type") ?: ""

            refillStatuses?.onEach {
                // A null status or a null receiptListener throws here through the !! operator.
                receiptList.add(RxReceiptItem(it!!, viewModel.receiptListener!!, aepAnalytics, accountManager, refillType))
            }

            // Sorting happens before the footer is added, so the footer stays last whatever the
            // comparator decides.
            receiptList.sortWith(FunctionComparator(RefillStatusComparator))
            // Create footer item -- Start
            val refillStatus = RefillStatus()
            refillStatus.orderId = ""
            refillStatus.patientName = "FOOTER"
            refillStatus.isAvailable = false
            // Create footer item -- End

            receiptList.add(
                RxReceiptItem(
                    refillStatus,
                    viewModel.receiptListener!!, aepAnalytics, accountManager, refillType
                )
            )
            // Clearing before setting replaces the list; with three statuses the adapter ends up
            // with four items: the sorted three, then the footer.
            adapter?.clearItems()
            adapter?.setItems(receiptList)
            if (RAApplication.store != null) {
                val attrs = HashMap<String, String?>()
                val store = RAApplication.store
                attrs["riteapp.storeNumber"] = store?.storeNumber.toString()
                attrs["riteapp.numOfRefills"] = refillStatuses!!.size.toString()
                attrs["action"] = "submit refills"
            }
        }
        // The global copy is overwritten on every call, with null when nothing was restored.
        RAApplication.refillStatuses = refillStatuses
        if (!hasSingleRefill && refillStatuses != null
            && refillStatuses!!.size == 1 && refillStatuses!![0] != null
        ) {
            hasSingleRefill = true
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // Unregisters only while a context is available; LocalBroadcastManager.getInstance returns
        // the same application-wide instance that bindViews registered with.
        messageReceiver?.let { r -> context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(r) } }
        messageReceiver = null
        binding = null
        compositeDisposable.clear()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // The session is fetched only for a logged-in user who is enrolled in loyalty but not in
        // pharmacy. It is read on the io scheduler and handled on the main thread, and both
        // handlers check that the view lifecycle is at least RESUMED.
        if (accountManager.isLoggedIn() && raPreferenceManager.getUser().enrolledInLoyalty
            && !raPreferenceManager.getUser().enrolledInPharmacy
        ) {
            compositeDisposable.add(viewModel.accountManager.sessionStorage.getUserSession().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe({ userSession: Session ->
                    if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState != null && viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(
                            Lifecycle.State.RESUMED) == true) {
                        userSession.sessionId
                    }
                }, { t ->
                    if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState != null && viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(
                        Lifecycle.State.RESUMED) == true) {
                    }
                }
            )

            )
        }

    }

    override fun bindViews(view: View) {
        // Every required child view must exist; otherwise the id of the first missing one is reported
        var missingId = R.id.flu_prompt_layout
        // missingId advances before each lookup. If flu_prompt_layout and rx_receipt_button exist
        // but rx_receipt_no does not, the exception names rx_receipt_no.
        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.flu_prompt_layout) != null) {
            missingId = R.id.rx_receipt_button
            val receiptButton = ViewBindings.findChildViewById<TextView>(view, R.id.rx_receipt_button)
            if (receiptButton != null) {
                missingId = R.id.rx_receipt_no
                if (ViewBindings.findChildViewById<TextView>(view, R.id.rx_receipt_no) != null) {
                    missingId = R.id.rx_receipt_recycler_view
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rx_receipt_recycler_view)
                    if (recyclerView != null) {
                        missingId = R.id.rx_receipt_text
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.rx_receipt_text) != null) {
                            missingId = R.id.rx_receipt_yes
                            val yesButton = ViewBindings.findChildViewById<TextView>(view, R.id.rx_receipt_yes)
                            if (yesButton != null) {
                                // The root must be a LinearLayout; any other root throws
                                // ClassCastException here.
                                view as LinearLayout
                                // Only the button, the list and the yes view go into the binding;
                                // the other three views are checked for presence only.
                                binding = ListSectionBinding(receiptButton, recyclerView, yesButton)

                                // The setup coroutine runs in the fragment's lifecycle scope and
                                // is cancelled with it.
                                lifecycleScope.launch(block = RxReceiptSetUpViewCoroutine(this))
                                binding?.footer?.setOnClickListener(SecurityInfoClickListener(this, 2))
                                binding?.title?.setOnClickListener(BackClickListener(this, 2))
                                val layoutManager = LinearLayoutManager(context)
                                binding?.recyclerView?.layoutManager = layoutManager
                                val receiptList: MutableList<RxReceiptItem> = ArrayList()
                                adapter = CardAdapter(receiptList)
                                val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                                val dividerDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.divider_drawable)
                                dividerItemDecoration.setDrawable(dividerDrawable!!)
                                binding?.recyclerView?.addItemDecoration(dividerItemDecoration)
                                binding?.recyclerView?.adapter = adapter

                                refillIntentFilter = IntentFilter("RefillSuccess")
                                messageReceiver = MessageReceiver()
                                // Both fields are assigned just before registration, so the !!
                                // calls hold; onLifecycleDestroy undoes the registration.
                                LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(messageReceiver!!, refillIntentFilter!!)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails; the resource name of the first missing id is appended to
        // the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override val viewModel: RxReceiptViewModel by viewModels()

    /**
     * Reacts to RefillSuccess broadcasts while the registration from bindViews lasts, and at most
     * once per fragment instance.
     */
    inner class MessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("RefillSuccess", false) && !refillSuccessHandled) {
                // The flag is set before scheduling, so later broadcasts are ignored even if no
                // handler could be made.
                refillSuccessHandled = true
                val looper = Looper.myLooper()
                val handler = looper?.let { Handler(it) }
                // After 1000 ms on the receiving thread's looper, RatingPrefsCoroutine resets the
                // flu count in the fragment's lifecycle scope.
                handler?.postDelayed({
                    lifecycleScope.launch(block = RatingPrefsCoroutine(this@RxReceiptFragment))
                }, 1000)
            }
        }
    }

    /**
     * The once-only guard starts false for each fragment instance and is not saved in state.
     */
    private var refillSuccessHandled = false

    companion object{
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0

        const val DEFAULT_VALUE = 0
        }
}
