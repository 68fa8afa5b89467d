/*
 * A barcode-scanning screen: a camera controller turns scans into events, and the offers found for
 * a scanned product are shown in a coupon sheet or handed back to the caller. The controller is
 * built in onViewCreated, its camera source is started in onResume and stopped in onPause, and the
 * controller is dropped in onDestroyView. Scan events from barcodeSubject reach BarcodeConsumer on
 * the main thread. The view model's LiveData drive the rest: responseState carries offer ids or
 * categories, which are joined and sent to digitalCouponService. offersState opens a details sheet
 * for the first offer, and bundleState is passed on as a fragment result. Loading and error states
 * toggle the progress bar and dialogs, and a refused camera permission hides the preview.
 */
package com.eldenex.android.shop

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.account2.AccountManager
import app.barcode.scanner.BarcodeCameraController
import app.binding.BarcodeScannerBinding
import app.dialog.DialogUtils
import java.net.URLEncoder
import app.valrezo.BarcodeConsumer
import app.valrezo.HiltViewModelFragment
import app.valrezo.ScanErrorToastConsumer
import app.valrezo.ScanLayoutListener
import app.valrezo.UpcOfferDismissListener
import app.valrezo.UpcOfferSettingsListener
import app.offers.model.OfferResponse
import app.rewards.conversion.RefillClickListener
import app.shop.offers.UpcCategoriesErrorConsumer
import app.shop.offers.UpcErrorMessageConsumer
import app.shop.offers.UpcOfferErrorConsumer
import app.shop.offers.UpcOfferResponseConsumer
import app.shop.offers.UpcSessionConsumer
import app.ui.dialogs.PositiveButton
import app.ui.extensions.showBottomSheet
import com.eldenex.android.R
import com.eldenex.feature.rewards.model.CouponDetailsState
import com.eldenex.logic.shop.OffersResponseConsumer
import com.eldenex.logic.shop.UpcOfferByScanViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import rewards2.CouponDetailsSheet
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpcOfferByScanFragment : HiltViewModelFragment<UpcOfferByScanViewModel>() {

    /**
     * Hilt's view model scoped to this fragment; the viewModel override returns it.
     */
    private val viewModelDelegate: UpcOfferByScanViewModel by viewModels()

    /**
     * A plain field to Java callers; it is null before onViewCreated and after onDestroyView, and
     * every use goes through a safe call.
     */
    @JvmField
    var scanController: BarcodeCameraController? = null
    var binding: BarcodeScannerBinding? = null
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Filled from a string resource in bindViews, so it stays null until the view is bound.
     */
    var barcodeErrorMessage: String? = null

    @Inject
    lateinit var accountManager: AccountManager

    override val layoutId = R.layout.fragment_upcofferbyscan

    override fun onInitialize(args: Bundle?) {
    }

    public override val viewModel: UpcOfferByScanViewModel get() {
        return viewModelDelegate
    }

    override fun bindViews(view: View) {
        binding = BarcodeScannerBinding.bind(view)
        barcodeErrorMessage = getString(R.string.invalid_barcode)
        binding?.flashButton?.setOnClickListener(RefillClickListener(this, 6))

        val observer = binding?.cameraPreview?.viewTreeObserver
        observer?.addOnGlobalLayoutListener(ScanLayoutListener(this))

        accountManager.isLoggedIn()
        accountManager.hasUsername()
        accountManager.isLoyaltyEnrolled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)

        // The controller renders into cameraPreview, which bindViews has just bound; the camera
        // itself is started only later, by onResume or by a granted permission.
        scanController = BarcodeCameraController(requireActivity(), binding?.cameraPreview)
    }

    override fun initViews() {
        viewModel.let {
            // A non-null bundle is handed on under SCANED_BARCODE_KEY half a second after it
            // arrives; a null one is dropped.
            it.bundleState.observe(this, Observer { bundle ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // Left within the half second, the scanner has no fragment manager to answer through.
                    if (!isAdded) return@postDelayed
                    if (bundle != null) {
                        setFragmentResult(SCANED_BARCODE_KEY, bundle)
                    }
                }, 500)
            })

            // The sheet is built from the first offer alone, so the list must hold at least one
            // offer.
            it.offersState.observe(this) { offers ->
                val clipArgs = Bundle()
                clipArgs.putInt("SCENE_INDEX", 32)
                clipArgs.putParcelableArrayList("clippedOffers", offers)
                clipArgs.putString("clippedOffersId", offers[0].id.toString())
                clipArgs.putBoolean("Clipped", true)
                var daysLeft: Long = 0
                val currentTime = Calendar.getInstance().timeInMillis
                if (offers[0].endDate != null) {
                    // Whole days to the end date, truncated toward zero: 2.5 days ahead gives 2,
                    // and half a day past the end gives 0. With no end date the value stays 0.
                    daysLeft = (offers[0].endDate?.time!!.minus(currentTime)) / (86400 * 1000)
                }
                // Formatted as an abbreviated month, day and year in the device locale; it is an
                // empty string when the offer has no expiration date.
                var expirationDateString = ""
                if (offers[0].expirationDate != null) {
                    expirationDateString =
                        SimpleDateFormat(
                            "MMM dd, yyyy",
                            Locale.getDefault()
                        ).format(
                            offers[0].expirationDate
                        )
                            .toString()
                }
                var offerEndDateString = ""
                if (offers[0].endDate != null) {
                    offerEndDateString =
                        SimpleDateFormat("MMM dd, yyyy",
                            Locale.getDefault()).format(
                            offers[0].endDate).toString()
                }
                // Null text fields become empty strings, the position is 0 because only the first
                // offer is shown, and the three account flags are read at the moment the list
                // arrives.
                val couponDetailsState = CouponDetailsState(
                    offers[0].isFeatured,
                    offers[0].id.toString(),
                    offers[0].code ?: "",
                    offers[0].termsUrl ?: "",
                    offers[0].barcode ?: "",
                    offers[0].name ?: "",
                    offers[0].imageUrl ?: "",
                    offers[0].title ?: "",
                    expirationDateString ?: "",
                    offerEndDateString,
                    offerItemPosition = 0,
                    isLoggedIn = accountManager.isLoggedIn(),
                    isLoyaltyEnrolled = accountManager.isLoyaltyEnrolled(),
                    isGuestTokenLoggedIn = accountManager.hasUsername(),
                    offerExpireDaysDifference =  daysLeft,
                )
                val couponDetailsSheet = CouponDetailsSheet.Factory.newInstance(couponDetailsState)
                showBottomSheet(couponDetailsSheet, {})
            }

            it.categoryState.observe(this) { error ->

                if (error != null) {
                    // Confirming the error clears the loading state first, so the progress bar is
                    // hidden, then leaves this screen.
                    DialogUtils.showAlertDialog(this, title = null, message = error, positiveButton = PositiveButton(android.R.string.ok) {
                        viewModel.loadingState.value = false
                        findNavController().popBackStack()
                    })
                }
            }

            // The data must be an OfferResponse or null. A non-null offer id list, even an empty
            // one, wins over the categories, and the categories are then never read.
            it.responseState.observe(this, Observer { responseWrapper ->
                val offerIdResponse = responseWrapper?.data as OfferResponse?
                val offerIds = offerIdResponse?.offerIds
                if (offerIds != null) {
                    // Joins the ids with commas and skips null entries: [12, null, 34] gives
                    // "12,34".
                    val builder = StringBuilder()
                    for (i in offerIds.indices) {
                        val id = offerIds.getOrNull(i)
                        if (i == offerIds.size - 1) {
                            if (id != null) {
                                builder.append(id)
                            }
                        } else if (id != null) {
                            builder.append(id).append(",")
                        }
                    }
                    val ids = builder.toString()
                    // The lookup runs on the io scheduler and its result is delivered on the main
                    // thread; both consumers receive the joined ids string.
                    viewModel.digitalCouponService.getOfferById(ids).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            UpcOfferResponseConsumer<Any>(viewModel, ids),
                            UpcOfferErrorConsumer<Any>(viewModel)
                        )

                    return@Observer
                }
                val categories = offerIdResponse?.categories
                // With neither offer ids nor categories, nothing is fetched and nothing is sent
                // back.
                if (!categories.isNullOrEmpty()) {
                    val firstCategory = categories.getOrNull(0)
                    // A first category of "all", in any case, fetches nothing; an empty bundle is
                    // sent back as the result after the same half-second delay.
                    if (firstCategory.equals("all", ignoreCase = true)) {
                        val bundle = bundleOf()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            if (!isAdded) return@postDelayed
                            if (bundle != null) {
                                setFragmentResult(SCANED_BARCODE_KEY, bundle)
                            }
                        }, 500)

                        return@Observer
                    }
                    val builder = StringBuilder()
                    for (i in categories.indices) {
                        val id = categories.getOrNull(i)
                        if (i == categories.size - 1) {
                            if (id != null) {
                                builder.append(id)
                            }
                        } else if (id != null) {
                            builder.append(id).append(",")
                        }
                    }
                    val ids = builder.toString()
                    // The single-argument encode uses the platform's default charset and turns
                    // each comma into %2C, so "dairy,snacks" is sent as "dairy%2Csnacks". The
                    // consumer receives the unencoded list.
                    val encodedCategories = URLEncoder.encode(ids)

                    viewModel.digitalCouponService.getSortedOffersByCategories(
                        200, "a", "", encodedCategories
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            OffersResponseConsumer<Any>(viewModel, ids),
                            UpcCategoriesErrorConsumer<Any>(viewModel)
                        )
                }
            })

            // The emitted value is ignored; each emission only attaches the dismiss listener to
            // whatever dialog getDialog returns, if any.
            it.errorState.observe(this, Observer { _ ->
                getDialog()?.setOnDismissListener(UpcOfferDismissListener(this))
            })

            it.loadingState.observe(this) { loading ->
                if (loading) {
                    binding?.progressBar?.visibility = View.VISIBLE
                } else {
                    binding?.progressBar?.visibility = View.GONE
                }
            }

            it.errorStateView.observe(this) { error ->
                if (error != null) showError(error, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is stopped in onStop and onDestroyView, the controller dropped only here; the
        // safe calls make the second stop a no-op.
        scanController?.stopCamera(false)
        scanController = null
        binding = null
    }

    /**
     * The controller is kept here, so after the fragment is stopped and started again, onResume
     * restarts the camera from it.
     */
    override fun onStop() {
        setStatusBarColor(R.color.colorPrimaryDark)
        // Only the camera is stopped here; the scan subscription was already cleared in onPause,
        // which runs before onStop.
        scanController?.stopCamera(false)
        super.onStop()
    }

    fun startCamera() {
        // Nothing happens while there is no controller. Any failure while creating or starting the
        // camera source is printed and swallowed, leaving the preview visible.
        try {
            scanController?.also {
                binding?.cameraPreview?.visibility = View.VISIBLE
                binding?.cameraContainer?.visibility = View.VISIBLE
                it.createCameraSource()
                it.startCameraSource()
                this.view?.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            this.logger
        }
    }

    /**
     * Scan events are handled on the main thread. The subscription goes into disposables, which
     * onPause clears, and onResume subscribes again.
     */
    fun subscribeToScans() {
        scanController?.barcodeSubject
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(BarcodeConsumer(this), ScanErrorToastConsumer(this))
            ?.let(disposables::add)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 2 is handled. The camera starts only when exactly one result came back
        // and it is a grant.
        if (requestCode == 2) {
            this.logger
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                // On a refusal the preview and its container are hidden before the dialog shows,
                // so no empty camera area stays on screen.
                binding?.cameraContainer?.visibility = View.GONE
                binding?.cameraPreview?.visibility = View.GONE

                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.upc_no_camera_permission)
                    .setPositiveButton(android.R.string.ok, UpcOfferSettingsListener(this))
                    .create().show()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.let {
            val title = getString(R.string.txt_title_digital_coupons)
            // Replaces only the title and keeps the rest of the current toolbar status.
            it.toolbarStatus.update(it.toolbarStatus.value().copy(title = title))

            val manager = it.accountManager
            if (manager.isLoggedIn()) {
                val account = manager.getStandardSession()

                // There is no observeOn, so both consumers run on an io thread. The session is
                // fetched only for a logged-in account, and a null session source is skipped.
                account?.subscribeOn(Schedulers.io())?.subscribe(
                    UpcSessionConsumer<Any>(viewModel),
                    UpcErrorMessageConsumer<Any>(viewModel)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops the camera source directly but keeps the controller, so onResume can start it
        // again.
        scanController?.preview?.cameraSource?.stop()
        // clear, not dispose: the composite stays usable, so onResume can add the new scan
        // subscription to it.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()

        // Starts again what onPause stopped: the camera source and the scan subscription.
        scanController?.startCameraSource()
        subscribeToScans()
    }


    /**
     * The owner is this fragment itself; NONE skips locking, which assumes the lazy is read on the
     * main thread only.
     */
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
        lazy<ViewModelStoreOwner>(LazyThreadSafetyMode.NONE) { this }

    /**
     * Resolved from this fragment's own store by class, the same store and key viewModels uses, so
     * it yields the same instance as viewModelDelegate.
     */
    private val upcOfferByScanViewModel: UpcOfferByScanViewModel by createViewModelLazy(
        UpcOfferByScanViewModel::class,
        { viewModelStoreOwner.value.viewModelStore },
        CreationExtrasProvider(viewModelStoreOwner),
        DefaultFactoryProvider(this, viewModelStoreOwner)
    )

    /** Supplies the owner's default creation extras, or empty extras if it has none. */
    class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            // Every androidx Fragment implements HasDefaultViewModelProviderFactory, and the owner
            // here is this fragment, so the cast succeeds and the Empty branch is not taken.
            return if (hasDefaultFactory != null) hasDefaultFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    /** Supplies the owner's default factory, falling back to the fragment's own. */
    class DefaultFactoryProvider(
        val fragment: Fragment,
        val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            // For the same reason the owner's factory is found here, and the fallback is not
            // reached.
            return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }

    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0

        /** The fragment result that hands the scan's offer ids and category (the view model's bundle) on. */
        const val SCANED_BARCODE_KEY = "scanned_barcode"
    }
}
