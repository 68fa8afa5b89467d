/*
 * Runs a camera barcode scanner for prescription refills and reacts to what RefillViewModel
 * reports back. bindViews wires the buttons and builds the scanner state, and onLifecycleResume
 * starts the camera and subscribes to its barcode stream. Each scanned value goes to
 * viewModel.handleScan, and the view model answers through the LiveData fields observed in
 * initViews. Those answers drive snackbars, dialogs, the badge count and navigation to store,
 * password, pharmacy registration, authentication and receipt screens. Results from those screens
 * return through resultListener under the request key registered just before each navigate.
 * submitRefills merges the scanned refills into one RefillData and sends it through the view
 * model's request and response mappers.
 */
package com.eldenex.android.home

import app.fragments.support.HiltRefillFragmentBase
import app.fragments.support.RefillActionListener
import app.fragments.support.RefillClearAlertConsumer
import app.fragments.support.AppSettingsDialogClickListener
import app.fragments.support.RefillDismissListener
import app.fragments.support.RefillLayoutListener
import app.fragments.support.RxStoreDialogBuilder
import app.fragments.support.ClickableLinkSpan
import ui.ChangePickupAction
import app.fragments.support.EnableRefillAction
import app.fragments.support.RefillFragmentResetAction
import app.animation.ResetClickListener
import app.animation.SecurityInfoClickListener
import app.session.util.ActionSheet
import analytics2.AnalyticsEvent
import app.registry.Registry
import app.rewards.conversion.MiscClickListener
import app.binding.FragmentRefillBinding
import app.ui.dialogs.BackClickListener
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import errors.populateError
import reporting.logAnalyticsEvent
import app.dialog.DialogUtils.showAlertDialog
import app.dialog.DialogUtils.showDialog
import app.core.MessageState
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import app.preferences.PreferenceManager
import app.refill.BarcodeParser
import app.refill.RefillErrorConsumer
import app.refill.RefillRequestMapper
import app.refill.RefillResponseMapper2
import deeplink.deepLinkRequest
import androidx.fragment.app.setFragmentResultListener
import app.barcode.scanner.BarcodeCameraController
import util.eventsOf
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RefillStatusConsumer
import com.eldenex.logic.refill.RefillViewModel
import com.google.android.material.snackbar.Snackbar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import com.eldenex.entity.response.RefillPrescriptionsResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.jvm.internal.Ref

/**
 * The base class is typed on RefillViewModel, and layoutId supplies the fragment_refill layout
 * that bindViews binds.
 */
class RefillFragment : HiltRefillFragmentBase<RefillViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment instance, so scannedRefills outlives
     * pause and resume. A new RefillFragment, like the one created when the camera permission is
     * granted, starts with its own view model.
     */
    override val viewModel: RefillViewModel by viewModels()

    override val layoutId: Int get() {
        return  R.layout.fragment_refill
    }

    @JvmField
    var barcodeScanner: BarcodeCameraController? = null
    /**
     * This is only incremented, once per barcode emitted in subscribeBarcodeScans, and its running
     * total is sent with the scan-count analytics event.
     */
    private var scannedItemCount = 0
    /**
     * It holds the alert subscription and the current barcode subscription. It is a var because
     * onLifecycleStop disposes it and puts a new one in its place.
     */
    private var disposables = CompositeDisposable()
    /**
     * It is resolved once in bindViews, so the invalid-barcode toasts can show it without reading
     * the resource again.
     */
    var invalidBarcodeMessage: String? = null

    @Inject
    lateinit var raPreferenceManager: PreferenceManager
    /**
     * It is set in bindViews and cleared in the finally block of onLifecycleDestroy. Every view
     * access goes through ?. so it does nothing once the binding is gone.
     */
    var binding: FragmentRefillBinding? = null

    /**
     * One listener instance serves every request key registered below: "108", "6", "5" and "2".
     */
    val resultListener = RefillFragmentResultListener(this)

    /** A result that the scanner's host (the prescriptions hub, MainRefillFragment) hands on to this tab. */
    fun onResult(requestKey: String, data: Bundle) = resultListener(requestKey, data)

    /**
     * bindViews must run first: the controller is given binding?.cameraPreview, which is null
     * until the binding exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

        barcodeScanner = BarcodeCameraController(
            activity,
            binding?.cameraPreview,
        )

    }

    /**
     * Binds the layout and wires the click listeners. It then subscribes to refill alerts, watches
     * the preview's layout passes, sets the placeholder subtitle, resets the scanner state and
     * logs the scan-type analytics event.
     */
    override fun bindViews(view: View) {
        var binding_ =
            FragmentRefillBinding.bind(view)

        binding = binding_
        // The cast only changes the static type. getString needs the fragment to be attached,
        // which holds while its view is being created.
        invalidBarcodeMessage = getString(R.string.invalid_barcode) as String?

        binding_.flashButton.setOnClickListener(MiscClickListener(this, 1))
        // Each click listener is given this fragment and an integer, and the listener class
        // decides from those what the click does.
        binding_.refillButton.setOnClickListener(ResetClickListener(this, 2))
        binding_.changePickupButton.setOnClickListener(BackClickListener(this, 1))

        binding?.clearRefillButton?.setOnClickListener(SecurityInfoClickListener(this, 1))
        val args = arguments
        if (args != null && args.containsKey("homeFragment")) {
            args.getBoolean("homeFragment", false)
        }

        // Refill alerts arriving on the event bus stay subscribed until the fragment stops
        val alertObserver = Registry.holders.subscribe(RefillClearAlertConsumer(this))

        // Because onLifecyclePause calls disposables.clear(), this subscription also ends on
        // pause, not only when the fragment stops.
        disposables.add(alertObserver)

        // A global layout listener fires on every layout pass of the view tree until it is
        // removed.
        binding?.cameraPreview?.viewTreeObserver?.addOnGlobalLayoutListener(RefillLayoutListener(this))

        // This placeholder subtitle stays until the selectedStore observer sets the subtitle from
        // a store's address.
        setSubtitle(getString(R.string.barcode_filler_text))
        showScanner()

        val analyticsEvent = AnalyticsEvent("app:refilltype:scan", evarsMap = hashMapOf("eVar89" to "refill scan"), eventsMap = eventsOf("event133"))
        logAnalyticsEvent(viewModel.analytics, analyticsEvent)
    }

    /**
     * Puts the screen in its no-scans state: clear button and badge hidden, change-pickup button
     * shown, scanned tab disabled. It is the opposite of the positive branch of updateItemCount
     * and runs from bindViews, the resetScanner observer and the delayed post in restartScanner.
     */
    fun showScanner() {
        binding?.clearRefillButton?.visibility = View.GONE
        binding?.refillButtonBadgeTXT?.visibility = View.GONE
        binding?.changePickupButton?.visibility = View.VISIBLE
        viewModel.disableScannedTab()
    }

    override fun onInitialize(savedInstance: Bundle?) {
    }

    /**
     * Releases the camera source before dropping the controller's activity, detector and preview
     * references, so the camera hardware is freed first. The finally block clears binding even if
     * releasing throws.
     */
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        setStatusBarColor(R.color.colorPrimaryDark)
        try {
            barcodeScanner?.let { scanner ->
                scanner.preview?.let { preview ->
                    preview.cameraSource?.let { source ->
                        source.release()
                        // With cameraSource null, any later preview?.cameraSource?.stop() call
                        // becomes a no-op instead of acting on a released source.
                        preview.cameraSource = null
                    }
                }
                scanner.activity = null
                scanner.barcodeDetector = null
                scanner.preview = null
                barcodeScanner = null
            }
            logger.println("Snackbar view $snackbar")
            if (snackbar != null && snackbar!!.isShown && snackbar != null) {
                snackbar!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            binding = null
        }
    }

    /**
     * Stops the camera but keeps the source, because onLifecycleResume calls startCamera again.
     * Clearing disposables ends the scan subscription, so barcodes seen while paused are not
     * handled, and any snackbar still showing is dismissed.
     */
    override fun onLifecyclePause() {
        super.onLifecyclePause()
        try {
            barcodeScanner?.preview?.cameraSource?.stop()
            disposables.clear()
            if (snackbar != null && snackbar!!.isShown && snackbar != null) {
                snackbar!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts the camera and the scan subscription, then restores the badge from the view model's
     * stored scans, whatever the view state was.
     */
    override fun onLifecycleResume() {
        super.onLifecycleResume()
        barcodeScanner?.startCamera()
        subscribeBarcodeScans()
        // For example, with three stored refills the scanned tab is enabled and
        // updateItemCount("3") shows the badge "3" and the clear button.
        if (viewModel.scannedRefills.size > 0) {
            viewModel.enableScannedTab()
            updateItemCount("" + viewModel.scannedRefills.size)
        }
        setSubtitle(getString(R.string.barcode_filler_text))
        // The scanner has two hosts: RxLinkedAccountsFragment and MainRefillFragment (tab 0, the online refills link),
        // which has no refill content to hide.
        if (parentFragment !is RxLinkedAccountsFragment) return
        // Past the check above the parent is an RxLinkedAccountsFragment.
        val rxLinkedAccounts = parentFragment as RxLinkedAccountsFragment
        // This runs only when the parent is an RxLinkedAccountsFragment. It marks the refill as
        // not open and starts the parent's loading indicator.
        rxLinkedAccounts.isRefillOpen = false
        rxLinkedAccounts.showLoading()
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it later at once. A fresh
     * container is needed so the next resume's subscribeBarcodeScans subscription survives.
     */
    override fun onLifecycleStop() {
        disposables.dispose()
        disposables = CompositeDisposable()
    }

    /**
     * Each observer uses this fragment, not its view, as the lifecycle owner, so it is removed
     * only when the fragment itself is destroyed. Each value arrives untyped and is cast inside
     * the lambda.
     */
    override fun initViews() {

        viewModel.isLoading.observe(this,
            RefillFragmentObserver { isLoading ->
                run {
                    // A null value would fail the cast to Boolean.
                    if (isLoading as Boolean) {
                        showProgressDialog()
                    } else {
                        dismissProgressDialog()
                    }
                }
            })

        viewModel.restartScan.observe(this,
            RefillFragmentObserver { isReset ->
                run {
                    // The posted value is ignored; any emission restarts the scanner.
                    restartScanner()
                }
            })

        viewModel.errorAlert.observe(this,
            RefillFragmentObserver { error ->
                run {
                    val throwable = error as Throwable
                    val context = requireContext()
                    val actionListener = RefillActionListener(this)
                    try {
                        // The action listener is stored on ActionSheet before any earlier dialog
                        // there is dismissed and the new alert is shown.
                        ActionSheet.dialogCallback = actionListener
                        throwable.printStackTrace()
                        ActionSheet.dialog?.dismiss()
                        val state = MessageState(MessageState.MessageType.ALERT)
                        state.iconRes = R.string.error
                        populateError(state, throwable)
                        val text = state.message
                        // Fallback when populateError leaves no message. For a throwable message
                        // such as "<HTML>…" (the match ignores case), state.progress is set to
                        // R.string.error_unknown. Any other message is copied into state.message
                        // as it is.
                        if (text == null || text == "") {
                            val errorMessage = throwable.message
                            // HTML bodies from the server are replaced by a generic message
                            if (errorMessage != null && errorMessage.contains("<html>", true)) {
                                state.progress = R.string.error_unknown
                            } else {
                                state.message = throwable.message
                            }
                        }
                        ActionSheet.showAlert(state, context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        viewModel.selectedStore.observe(this,
            RefillFragmentObserver { storeData ->
                run {
                    // A null store gives a null subtitle, and the store, null or not, becomes the
                    // app-wide current store.
                    var store = storeData as Store?
                    setSubtitle(if(store != null) {store.address }else{null})
                    RAApplication.currentStore = store
                }
            })

        viewModel.openStoreGraph.observe(this,
            RefillFragmentObserver { outData ->
                run {
                    var bundle = outData as Bundle?
                    bundle.also {
                        // The request key 108 is written into the bundle only when one was posted.
                        // The navigation still runs with a null bundle.
                        if ( it != null) it.putInt("fragmentRequestKey", 108)
                    }
                    // The Fragment setFragmentResultListener extension registers on this
                    // fragment's parentFragmentManager under the string form of the key.
                    setFragmentResultListener(
                        "108",
                        resultListener
                    )
                    findNavController(this).navigate(R.id.store_graph, bundle, null)
                }
            })

        viewModel.openPasswordLink.observe(this,
            RefillFragmentObserver { _ ->
                run {
                    // The scanner is a tab of its host (MainRefillFragment or the prescriptions hub); the password screen answers in the nav host's
                    // fragment manager, where the scanner's host listens.
                    requireParentFragment().setFragmentResultListener(
                        "6",
                        resultListener
                    )
                    findNavController(this).navigate(
                        deepLinkRequest(R.string.dl_password, bundleOf("fragmentRequestKey" to 6))
                    )
                }
            })

        viewModel.openPharmacyRegistration.observe(this,
            RefillFragmentObserver { outData ->
                run {
                    // Chooses the destination from the stored user. Enrolled in loyalty but not in
                    // pharmacy (true/false) opens the authentication screen with
                    // REQUEST_PHARMACY_ENROLL. Any other combination opens pharmacy family
                    // registration. Both paths listen under key "5".
                    var bundle = outData as Bundle?
                    if (raPreferenceManager.getUser().enrolledInLoyalty && !raPreferenceManager.getUser().enrolledInPharmacy) {
                        val data = Bundle()
                        data.putBoolean("REQUEST_PHARMACY_ENROLL", true)
                        val REQUEST_CODE_PHARMACY = 5
                        setFragmentResultListener(REQUEST_CODE_PHARMACY.toString(), resultListener)
                        data.putInt("fragmentRequestKey", REQUEST_CODE_PHARMACY)

                        findNavController(this).navigate(R.id.authentication_fragment, data, null)
                    }
                    else{ val REQUEST_CODE_PHARMACY = 5
                        setFragmentResultListener(REQUEST_CODE_PHARMACY.toString(), resultListener)
                        findNavController(this).navigate(R.id.action_RefillFragment_to_RAPharmacyFamilyRegistrationFragment, bundleOf("fragmentRequestKey" to REQUEST_CODE_PHARMACY), null)

                    }
                }
            })

        viewModel.openPrescriptions.observe(this,
            RefillFragmentObserver { outData ->
                run {
                    var bundle = outData as Bundle?
                    findNavController(this).navigate(R.id.action_RefillFragment_to_RxMyPrescriptionsFragment,
                        bundle, null
                    )
                }
            })



        viewModel.openReceipt.observe(this,
            RefillFragmentObserver { outData ->
                run {
                    var bundle = outData as Bundle?
                    RAApplication.currentStore = viewModel.store
                    // The !! throws if dateOfBirth is null. The global store is already set by
                    // then, but the scans have not yet been cleared, so the stored scans remain.
                    RAApplication.lastUpdated = viewModel.dateOfBirth!!
                    viewModel.scannedRefills.clear()
                    // setValue delivers synchronously to an active resetScanner observer, which
                    // runs showScanner. The visibility lines below then apply the same state
                    // directly.
                    viewModel.resetScanner.setValue(true)
                    viewModel.barcode = null
                    binding?.refillButtonBadgeTXT?.visibility = View.GONE
                    binding?.clearRefillButton?.visibility = View.GONE
                    binding?.changePickupButton?.visibility = View.VISIBLE

                    findNavController(this).navigate(R.id.RxReceiptFragment,
                        bundle, null
                    )
                }
            })


        viewModel.openAuthentication.observe(this,
            RefillFragmentObserver { bundle ->
            run {
                // The listener for key "2" is registered first. The key is written into the bundle
                // only if one was posted, so a null bundle navigates without it.
                setFragmentResultListener("2", resultListener)
                var data = bundle as Bundle?
                data.also { data?.putInt("fragmentRequestKey", 2) }
                findNavController(this).navigate(R.id.authentication_fragment, data, null)
            }
           })


        viewModel.limitExceeded.observe(this,
            RefillFragmentObserver {
                // colorRes receives a resolved color int from ContextCompat.getColor, not a
                // resource id.
                showSnackbar(
                    binding?.root,
                    ContextCompat.getColor(requireContext(), R.color.light_red),
                    getString(R.string.refill_fragment_exceed_alert)
                )
            })

        viewModel.invalidBarcode.observe(this,
            RefillFragmentObserver { Toast.makeText(context, invalidBarcodeMessage, Toast.LENGTH_SHORT).show() })

        viewModel.alreadyScanned.observe(this,
            RefillFragmentObserver {
                showSnackbar(
                    binding?.root,
                    ContextCompat.getColor(requireContext(), R.color.light_red),
                    getString(R.string.refill_fragment_scan_already_msg)
                )
            })

        // The posted value is ignored; the scanned tab is always enabled.
        viewModel.refreshScannedTab.observe(this,
            RefillFragmentObserver { enabled ->
                run {
                    viewModel.enableScannedTab()
                }
            })

        viewModel.resetScanner.observe(this,
            RefillFragmentObserver { _ ->
                run {
                    showScanner()
                }
            })

        // Shows the wrong-store dialog with a clickable link in the message, then reports the
        // select-store error through the view model.
        viewModel.incorrectStore.observe(this,
            RefillFragmentObserver { _ ->
                run {
                    var msg = getString(R.string.rx_store_in_correct_msg)

                    val ss =
                        SpannableString(msg)
                    // Shared with the dialog content, which replaces the span's action
                    val dismissAction = Ref.ObjectRef<() -> Unit>()
                    // The shared reference starts as NoOpAction, so a click that comes before
                    // anything assigns element does nothing.
                    dismissAction.element = NoOpAction

                    // The span covers the four characters before the last one. For a 40-character
                    // message that is indices 35 to 38. A message shorter than five characters
                    // would make setSpan throw.
                    ss.setSpan(ClickableLinkSpan(dismissAction, this), msg.length - 5, msg.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    showDialog(this, true, RxStoreDialogBuilder(dismissAction, this, ss))

                    viewModel.handleHttpError(
                        getString(R.string.rx_select_store_error_scan)
                    )

                }
            })

        viewModel.emptyScanList.observe(this,
            RefillFragmentObserver { _ ->
                run {
                    showSnackbar(
                        binding?.root,
                        ContextCompat.getColor(requireContext(), R.color.light_red),
                        getString(R.string.refill_fragment_scan_atleast_msg)
                    )
                }
            })

        // The count arrives as text.
        viewModel.scanCount.observe(this,
            RefillFragmentObserver { data ->
                run {
                    val count = data as String?
                    updateItemCount(count)
                    // "1" picks the singular success text and any other value the plural one. For
                    // example "3" gives "3 " followed by the plural message.
                    var msg =
                        if (count == "1") getString(R.string.refill_fragment_scan_single_success_msg) else getString(
                            R.string.refill_fragment_scan_multiple_success_msg
                        )
                    showSnackbar(
                        binding?.root,
                        ContextCompat.getColor(requireContext(), R.color.app_light_blue),
                        "$count $msg"
                    )
                }
            })

        viewModel.invalidStore.observe(this,
            RefillFragmentObserver { data ->
                run {
                    // A null message is shown in the dialog as an empty string and is not passed
                    // to handleHttpError.
                    val message = data as String?

                    showAlertDialog(
                        this,
                        title = R.string.rx_invalid_store_title,
                        message = message ?: "",
                        positiveButton = PositiveButton(R.string.title_change_pickup,
                            onClick = ChangePickupAction(this)),
                        negativeButton = NegativeButton(onClick = EnableRefillAction(this)),
                        onDismiss = RefillFragmentResetAction(this)
                    )
                    if (message != null) {
                        viewModel.handleHttpError(message)
                    }

                }
            })

        viewModel.dialogError.observe(this,
            RefillFragmentObserver { _ ->
                run {
                    // This reads the base class's activeDialog. When no dialog is open, nothing is
                    // attached.
                    var activeDialog = activeDialog
                    activeDialog?.setOnDismissListener(RefillDismissListener(this))

                }
            })

        viewModel.silentError.observe(this,
            RefillFragmentObserver { outData ->
                run {
                    var error = outData as Throwable
                    // The error goes to the base class's showError with false as its second
                    // argument.
                    showError(error, false)
                }
            })
    }

    /**
     * Stops the camera and clears disposables only when a controller exists. That also ends the
     * barcode subscription, which is renewed only by the next onLifecycleResume.
     */
    fun restartScanner(){
        try {
            barcodeScanner?.let { scanner ->
                scanner.preview?.cameraSource?.stop()
                disposables.clear()
            }
            // The post goes to the calling thread's looper. On a thread with no looper, myLooper()
            // is null and showScanner is never posted.
            Looper.myLooper()?.let { Handler(it).postDelayed({ showScanner() }, 1000) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The title is trimmed before it is formatted into the subtitle string. For "  12 Main St ",
     * start is the index of "12 Main St" in the formatted text and end is start + 10.
     */
    fun setSubtitle(title: String?) {
        val str = title?.trim()
        val titleStr = getString(R.string.bar_toolbar_subtitle_text, str?.trim())
        if (str != null) {
            val sp = SpannableString(titleStr)
            val start =
                titleStr.indexOf(str)
            val end = str.length + start
            sp.setSpan(Typeface.SANS_SERIF, start, end, 18)
        }
    }


    /**
     * Only requestCode 2 is handled.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 2) {
            // An empty result array counts as a denial: the camera views and layout are hidden and
            // a dialog is shown instead.
            if (grantResults.size != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                binding?.cameraContainer?.visibility = View.GONE
                binding?.cameraPreview?.visibility = View.GONE
                binding?.fragmentRefillLAY?.visibility = View.GONE

                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.bar_no_camera_permission)
                    .setPositiveButton(
                        android.R.string.ok,
                        AppSettingsDialogClickListener(this)
                    ).create()
                    .show()
            } else {
                // When permission is granted, this fragment is replaced by a new RefillFragment in
                // the tab container, so the camera is set up again in a fresh instance.
                val transaction = parentFragmentManager.beginTransaction()
                transaction.replace(R.id.tab_refill_container, RefillFragment(), "2131363237 : 0")
                transaction.commit()
            }
        }
    }

    /**
     * Hides the badge first and then decides from the trimmed number. "2" shows the clear button
     * and badge "2", while "0" returns to the change-pickup state. A null count leaves the badge
     * hidden, and non-numeric text makes toInt throw NumberFormatException, which is not caught
     * here.
     */
    fun updateItemCount(countText: String?) {
        binding?.refillButtonBadgeTXT?.visibility = View.GONE
        binding?.refillButtonBadgeTXT?.text = countText
        val numItems = countText?.trim()?.toInt()
        if (numItems != null) {
            if (numItems > 0) {
                binding?.changePickupButton?.visibility = View.GONE
                binding?.clearRefillButton?.visibility = View.VISIBLE
                binding?.refillButtonBadgeTXT?.visibility = View.VISIBLE
                binding?.refillButtonBadgeTXT?.text = countText?.trim()
            } else {
                binding?.clearRefillButton?.visibility = View.GONE
                binding?.refillButtonBadgeTXT?.visibility = View.GONE
                binding?.changePickupButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The last snackbar shown is kept so that pause and destroy can dismiss it.
     */
    private var snackbar : Snackbar? = null
    fun showSnackbar(snackBar: RelativeLayout?, @ColorInt colorRes: Int, msg: String) {
        try {
            // A null layout leaves snackbar null. The cast of the missing text view then throws,
            // the exception is printed, and nothing is shown.
            this.snackbar = snackBar?.let { Snackbar.make(it, msg, Snackbar.LENGTH_LONG) }
            this.snackbar?.show()
            val sbar = this.snackbar?.view
            val textView = sbar?.findViewById<View>(R.id.snackbar_text) as TextView
            textView.gravity = Gravity.CENTER_VERTICAL
            sbar!!.setBackgroundColor(colorRes)
            textView.setTextColor(Color.WHITE)
            textView.compoundDrawablePadding = 15
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Subscribes on the io scheduler and delivers each barcode on the main thread. Nothing is
     * subscribed while barcodeScanner is null.
     */
    fun subscribeBarcodeScans() {

        val barcodes = barcodeScanner?.barcodeSubject
            ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        val disposable =
            barcodes?.subscribe(
                {
                    // clear() disposes every subscription in the container, this one and the
                    // refill alert subscription included. Because a new subscription follows each
                    // barcode, at most one barcode subscription is active at a time.
                    disposables.clear()

                    val analyticsEvent = AnalyticsEvent("itemscansuccess", eventsMap = eventsOf("event146"))
                    logAnalyticsEvent(viewModel.analytics, analyticsEvent)
                    scannedItemCount++
                    val analyticsEvent1 =
                        AnalyticsEvent("app:count of items:scanned", eventsMap = hashMapOf("event51" to scannedItemCount.toString()))
                    logAnalyticsEvent(viewModel.analytics, analyticsEvent1)
                    logger.println("found barcode" + it.displayValue)
                    val refillPrefix = it.displayValue
                    BarcodeParser.getPrefixSection(refillPrefix)

                    // displayValue is handed to the view model as is, and the view model decides
                    // whether it is valid, already scanned or over the limit.
                    viewModel.handleScan(refillPrefix)
                    // The scan is handed on: the next barcode is taken.
                    subscribeBarcodeScans()
                },
                {
                    // After an error no new subscription is made, so scanning stays stopped until
                    // the next resume. The toast is skipped once the fragment is detached.
                    if (context != null)
                        Toast.makeText(context, invalidBarcodeMessage, Toast.LENGTH_SHORT).show()
                })
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    companion object {
        /**
         * It reads through lazyLogger, so the class name is looked up only once.
         */
        val logger: String get() = lazyLogger.value

        /** The logger tag, built on first read; the click hosts read it when their RefillFragment cases run. */
        @JvmField
        val lazyLogger: Lazy<String> = lazy { RefillFragment::class.java.simpleName }

        /**
         * Called with a fragment, not on one. With no scans it posts emptyScanList, which shows
         * the scan-at-least snackbar. Otherwise it builds one RefillData, shows loading and starts
         * the request.
         */
        fun submitRefills(fragment: RefillFragment) {
            val viewModel = fragment.viewModel
            val sources = viewModel.scannedRefills

            if (sources.size > 0) {
                val pharmacyStore = viewModel.store
                // A null store or store number becomes the text "null".
                val numStr = pharmacyStore?.storeNumber.toString()

                val refillData = RefillData()
                try {
                    refillData.pharmacyName = numStr
                    refillData.prescriptions = ArrayList()
                    // Every entry overwrites patient, status, pharmacy and order fields, so the
                    // last entry iterated wins. Each entry also adds only its first prescription.
                    // With entries A then B, the patient comes from B and the list holds A's first
                    // drug and B's first drug.
                    for (map in sources.values) {
                        refillData.patientName = map?.patientName
                        refillData.status = map?.status
                        refillData.pharmacyPhone = map?.pharmacyPhone
                        refillData.pharmacyAddress = map?.pharmacyAddress
                        refillData.refillDate = map?.refillDate
                        refillData.orderId = map?.orderId
                        refillData.addPrescription(
                            map?.prescriptions?.getOrNull(0)?.drugName,
                            map?.prescriptions?.getOrNull(0)?.rxNumber,
                            map?.prescriptions?.getOrNull(0)?.dosage)
                    }
                } catch (e: Exception) {
                    // An exception during the merge is printed, and the request is still sent with
                    // whatever was merged.
                    e.printStackTrace()
                }

                val refillCounter: io.reactivex.rxjava3.core.Observable<RefillData> = io.reactivex.rxjava3.core.Observable.just(refillData)

                // The single RefillData is turned into the request observable. Because of
                // subscribeOn, that request runs on the io scheduler.
                val refillRequests = refillCounter.flatMap(RefillRequestMapper<RefillData, io.reactivex.rxjava3.core.Observable<RefillPrescriptionsResponse>>(viewModel))

                val pharmacyNumber = viewModel.store?.storeNumber.toString()
                viewModel.isLoading.setValue(true)
                refillRequests
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .flatMap(RefillResponseMapper2(viewModel))
                    .subscribe(
                        RefillStatusConsumer<Any>(viewModel, pharmacyNumber),
                        RefillErrorConsumer(viewModel))
                // This event is logged as soon as the request is subscribed, before any response
                // arrives.
                val RefillSubmission =
                    AnalyticsEvent("submitrefills", eventsMap = hashMapOf("event111" to 1), evarsMap = hashMapOf("eVar55" to viewModel.store?.storeNumber.toString()))
                logAnalyticsEvent(viewModel.analytics, RefillSubmission)
            } else {
                viewModel.emptyScanList.setValue(true)
            }
        }

    }
}
