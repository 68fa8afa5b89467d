/*
 * Shows one prescription's details and manages its refill button and courtesy refill actions.
 * onInitialize copies saved fields into the view model, and addScene loads the details (or reposts
 * cached ones) along with the courtesy refill status. The rxDetailsData observer then fills every
 * label, the drug image and the button. Refill requests go through checkStoreAndRefill, which
 * first makes the selected pickup store match the prescription's store. Store and location pickers
 * answer through resultListener under "103" and "102". Courtesy refill state flows from
 * courtesyRefillEnabled, courtesyRefillEnrolled and successState into updateRefillButton and
 * showEligibilityButton, which draw Compose content into the binding's views.
 */
package com.eldenex.android.pharmacy

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import com.eldenex.logic.pharmacy.RxDetailsViewModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.log10

import kotlinx.coroutines.launch

import app.account2.AccountManager
import analytics.ClickType
import databinding.PharmacySectionBinding
import dialogs.GenericDialogListener
import events.ClickActions
import extensions.postEvent
import extensions.showDialog
import app.pharmacy.ui.RxDetailsFragmentBase
import app.di.getViewModel
import util.SizeUtils.deepLinkRequest
import pharmacy.rx.RxDetailsAcceptor
import pharmacy.rx.RxDetailsErrorConsumer
import pharmacy.rx.RxDetailsErrorLogger
import pharmacy.rx.RxDetailsRequestMapper
import pharmacy.rx.RxDetailsResponseMapper
import pharmacy.rx.StoreSelectedConsumer
import util.BuildFlags.useTypedExtras
import utils.getDayString
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.eldenex.android.R
import app.medication.EnrollmentStatus
import app.email.Resource
import app.ui2.AlertType
import kotlin.jvm.internal.FunctionAdapter

class RxDetailsFragment : RxDetailsFragmentBase<RxDetailsViewModel>() {
    /**
     * viewModels() scopes this to the fragment, and the viewModel property reads it.
     */
    val viewModelLazy = viewModels<RxDetailsViewModel>()
    /**
     * Null until bindViews and again after onLifecycleDestroy. UI writes use ?., so they are
     * skipped while it is null.
     */
    var binding: PharmacySectionBinding? = null
    /**
     * Must be set before successState fires with an error, because SuccessObserver posts to its
     * errorMessageEvent.
     */
    lateinit var dataFactory: AccountManager
    override val layoutId: Int = com.eldenex.android.R.layout.fragment_rx_details
    /**
     * Read inside the rxDetailsData observer's try block. If it is unset, the exception is caught
     * there and the image stays hidden.
     */
    lateinit var picasso: Picasso

    override fun addScene(scene: Any) {
        super.addScene(scene)
        val model = getViewModel()
        val cachedDetails = model.rxDetails
        // Without cached details, loading turns on and the standard session is fetched on IO. The
        // two mappers turn it into the details request and then the response, which is delivered
        // on the main thread to RxDetailsAcceptor or RxDetailsErrorLogger.
        if (cachedDetails == null) {
            model.loading.value = true
            val disposable = model.sessionRepository.getStandardSession()
                ?.subscribeOn(Schedulers.io())
                ?.flatMap(RxDetailsRequestMapper(model))
                ?.flatMap(RxDetailsResponseMapper(model))
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(RxDetailsAcceptor(model), RxDetailsErrorLogger(model))
            // A null session source yields no subscription, so there is nothing to keep.
            if (disposable != null) {
                model.disposables.add(disposable)
            }
        } else {
            // Cached details are reposted with postValue, so the observer redraws on a later
            // main-thread pass even when this runs on the main thread.
            model.rxDetailsData.postValue(cachedDetails)
        }
        // The courtesy refill status reloads on every addScene, whether or not the details were
        // cached.
        model.viewModelScope.launch {
            model.loadCourtesyRefillStatus()
        }
    }

    override fun removeScene() {
        super.removeScene()
        // Turns loading off when the scene is removed, whether or not the request has finished.
        getViewModel().loading.value = false
    }

    override val viewModel: RxDetailsViewModel get() = viewModelLazy.value

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        getViewModel().run {
            // Only restored state is read. On a first creation the bundle is null and the view
            // model keeps its values. Absent keys read as 0, false or null, and the indicator
            // reads as "" because of orEmpty.
            savedInstanceState?.apply {
                storeId = getLong("EXTRA_STORE_ID")
                rxNumber = getLong("EXTRA_RX_NUMBER")
                dateOfService = getString("EXTRA_DATE_OF_SERVICE")
                formattedDateOfService = getString("EXTRA_FORMATTED_DATE_OF_SERVICE")
                refillable = getBoolean("refillable")
                readyForPickup = getBoolean("readyForPickup")
                getString("uname")
                getString("stitle")
                isUserPrimary = getBoolean("isUserPrimary")
                type = getString("type")
                unitsPerDay = getInt("unitsPerDay")
                gcnSequenceNumber = getString("gcnSequenceNumber")
                eid = getString("eid")
                customerCourtesyRefillType = getString("customerCourtesyRefillType")
                courtesyRefillScriptStatus = getString("courtesyRefillScriptStatus")
                digitalExclusionStatus = getString("digitalExclusionStatus")
                customerCourtesyRefillIndicator = getString("customerCourtesyRefillIndicator").orEmpty()
            }
        }

    }
    override fun bindViews(view: View) {
        val viewBinding = PharmacySectionBinding.bind(view)
        binding = viewBinding
        // A tap on refill checks the pickup store before submitting.
        viewBinding.rxRefillsButton.setOnClickListener {
            checkStoreAndRefill()
        }
        // A "54" result submits the refill directly, without the store check and without reading
        // the result bundle.
        setFragmentResultListener("54") { _, _ ->
            getViewModel().submitRefill()
        }

    }

    /**
     * Joins a US-locale month (" MMMM ", padded with a space on each side), the day text from
     * getDayString and the year (" yyyy"). A runtime failure is logged and gives "".
     */
    fun formatDate(date: Date) = try {
        val locale = Locale.US
        val monthFormat = SimpleDateFormat(" MMMM ", locale)
        val yearFormat = SimpleDateFormat(" yyyy", locale)
        val day = date.getDayString()
        monthFormat.format(date) + day + yearFormat.format(date)
        } catch (e: RuntimeException) {
        logger.log("formatDate", e)
        ""
    }

    /**
     * Formats the resource with labelValue and colors its first occurrence black. Example: the
     * template "Refills: %s" with the value "3 " gives "Refills: 3 ", and the span covers indexes
     * 9 to 10. The resource needs a placeholder for the value. If the value is missing from the
     * result, indexOf gives -1 and setSpan rejects the range.
     */
    fun formatLabel(@StringRes id: Int, labelValue: String): SpannableString {
        val st = String.format(Locale.US, getString(id), labelValue)

        val startingIndex = st.indexOf(labelValue)
        val ss = SpannableString(st)
        ss.setSpan(
            ForegroundColorSpan(Color.BLACK),
            startingIndex,
            startingIndex + labelValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    override fun initViews() {
        getViewModel().run {
            progressVisible.observe(this@RxDetailsFragment) {
                if (it)
                    showProgressDialog()
                else
                    dismissProgressDialog()
            }
            rxDetailsData.observe(this@RxDetailsFragment) {
                try {
                    // The NDC is read from storeName. A null or non-numeric value throws here, and
                    // the catch hides the image. toLong drops leading zeros, and the padding below
                    // restores them.
                    val ndc1: Long = it.storeName!!.toLong()
                    val b: Double = ndc1 + 1.0
                    // log10(n + 1) truncated gives the digit count minus one. 1234567890 gives 9
                    // and is padded to 01234567890. An 11-digit value gives 10 and passes through
                    // the 11-zero pattern unchanged. Only values of 12 or more digits use
                    // storeName as it is.
                    val ndcLenght = log10(b).toInt()
                    println("ndc_ original" + ndc1)
                    println("ndc_lenghth" + ndcLenght)
                    val docImageUrl: String
                    // NDCs with fewer than 11 digits are zero-padded to build the image file name
                    if (ndcLenght < 11) {
                        val formatter: DecimalFormat = DecimalFormat("00000000000")
                        val valiue_ndc = formatter.format(ndc1)
                        docImageUrl =
                            "https://content.pharmacy.example/mobile/" + "drug_images/" + valiue_ndc + ".jpg"

                    } else {
                        docImageUrl =
                            "https://content.pharmacy.example/mobile/" + "drug_images/" + it.storeName + ".jpg"
                    }

                    println("image url" + docImageUrl)
                    // The image stays hidden until Picasso's callback reports success, and a load
                    // error keeps it hidden.
                    binding?.rxDrugImage?.visibility = View.GONE
                    picasso.load(docImageUrl)
                        .resize(800, 600)
                        .centerCrop()
                        .into(binding?.rxDrugImage, object : Callback {
                            override fun onSuccess() {
                                binding?.rxDrugImage?.visibility = View.VISIBLE
                            }

                            override fun onError(e: Exception) {
                                binding?.rxDrugImage?.visibility = View.GONE
                            }
                        })

                } catch (Ex: Exception) {
                    binding?.rxDrugImage?.visibility = View.GONE
                    val exmessage = Ex.localizedMessage
                }

                try {
                    // The name row shows the details' rxNumber.
                    binding?.rxNameOnly?.text = it.rxNumber
                    binding?.rxNameOnly?.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }



                try {
                    // Both the description and, further down, the directions show prescriberName.
                    binding?.rxMedicationDescription?.text = it.prescriberName
                } catch (e: Exception) {
                    binding?.rxMedicationDescription?.text =
                        requireActivity().resources.getString(com.eldenex.android.R.string.rx_details_fragment_content)
                }

                // A null dateWritten or expiryDate is shown as an empty value. formatDate
                // itself returns an empty string only when formatting fails.
                val dateS = it.fillDate?.let { d -> formatDate(d) } ?: ""
                binding?.rxDateWritenText?.text =
                    formatLabel(com.eldenex.android.R.string.rx_date_written, dateS)


                val dateExe = it.expirationDate?.let { d -> formatDate(d) } ?: ""
                binding?.rxDateExpiryText?.text =
                    formatLabel(com.eldenex.android.R.string.rx_date_expiry, dateExe)

                // Formats the copay with two decimals in the default locale, then adds "$" and a
                // trailing space, so 3.5 shows as "$3.50 ". In a locale with a decimal comma, the
                // separator is a comma.
                binding?.rxPatientPaidText?.let { patientPaidText ->
                    val patientPaidS = String.format("%.2f", it.copay)
                    patientPaidText.text =
                        formatLabel(com.eldenex.android.R.string.rx_patient_paid, "$" + patientPaidS + ' ')
                }

                // Values here get a trailing space before formatLabel colors them.
                binding?.rxRefillsText?.text =
                    formatLabel(com.eldenex.android.R.string.rx_no_of_refills, "" + it.refillCount + ' ')

                binding?.rxDaysSupplyText?.text =
                    formatLabel(com.eldenex.android.R.string.rx_days_supply, "" + it.daysSupply + ' ')

                binding?.rxNdcText?.text =
                    formatLabel(com.eldenex.android.R.string.rx_ndc, "" + it.storeName + ' ')


                binding?.rxDirections?.text = it.prescriberName

                // A zero price shows "- NA " as the quantity dispensed. A zero tax shows the same
                // for the quantity remaining.
                if (it.price == 0.0) {
                    binding?.rxQuantityDispensed?.text =
                        formatLabel(com.eldenex.android.R.string.rx_quantity_dispensed, "- NA ")
                } else {
                    binding?.rxQuantityDispensed?.text =
                        formatLabel(com.eldenex.android.R.string.rx_quantity_dispensed, "" + it.price + ' ')
                }
                if (it.tax == 0.0) {
                    binding?.rxQuantityReaming?.text =
                        formatLabel(com.eldenex.android.R.string.rx_quantity_remaining, "- NA ")
                } else {
                    binding?.rxQuantityReaming?.text =
                        formatLabel(com.eldenex.android.R.string.rx_quantity_remaining, "" + it.tax + ' ')
                }
                // The button state comes from the view model's refillable and readyForPickup
                // flags, not from the loaded details.
                updateRefillButton(
                    this@RxDetailsFragment.getViewModel().refillable,
                    this@RxDetailsFragment.getViewModel().readyForPickup
                )


            }

            refillNavigation.observe(this@RxDetailsFragment) {
                it.apply {
                    // The user name travels in the same bundle into the refill graph.
                    putString("uname", getViewModel().userName)
                }
                findNavController().navigate(com.eldenex.android.R.id.refill_graph, it, null)
            }

            storeLocatorNavigation.observe(this@RxDetailsFragment) {
                // Navigates only while the view lifecycle is at least RESUMED, so an event
                // arriving earlier is dropped. The key 103 and the listener registration let the
                // store picker's result reach resultListener.
                if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                        ?.isAtLeast(Lifecycle.State.RESUMED) == true
                ) {
                    it.putInt("fragmentRequestKey", 103)
                    setFragmentResultListener("103", resultListener)
                    findNavController().navigate(com.eldenex.android.R.id.store_graph, it, null)
                }
            }

            locationAccessNavigation.observe(this@RxDetailsFragment) {
                // Same guard as the store picker. The key 102 routes the location screen's answer
                // to resultListener, and the screen opens through a deep-link request.
                if (viewLifecycleOwnerLiveData.value?.lifecycle?.currentState
                        ?.isAtLeast(Lifecycle.State.RESUMED) == true
                ) {
                    it.putInt("fragmentRequestKey", 102)
                    setFragmentResultListener("102", resultListener)
                    findNavController().navigate(
                        deepLinkRequest(
                            this@RxDetailsFragment,
                            com.eldenex.android.R.string.dl_location_access,
                            it
                        )
                    )
                }
            }

            serverNotResponding.observe(this@RxDetailsFragment) {
                // No snackbar is built while the binding is missing, and every step after this
                // uses ?. on it.
                val snackbar = binding?.rxDetailsContainer?.let { container ->
                    Snackbar.make(
                        container,
                        container.resources.getText(com.eldenex.android.R.string.snackbar_server_notresponding),
                        Snackbar.LENGTH_LONG
                    )
                }
                this@RxDetailsFragment.context?.let {
                    val tint = ContextCompat.getColor(it, com.eldenex.android.R.color.brand_blue)
                    snackbar?.setBackgroundTint(tint)
                }
                // The cast assumes the snackbar's first child is Material's SnackbarContentLayout.
                // Its action text is set to white.
                snackbar?.view?.run {
                    ((this as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                        .setTextColor(Color.WHITE)
                }
                snackbar?.show()
            }

            refillSubmitted.observe(this@RxDetailsFragment) {
                // After a refill, the button is hidden and given the disabled text.
                updateRefillButton(false, false)
            }

            errors.observe(this@RxDetailsFragment) {
                // Store-number errors get a dialog instead of the generic error.
                if (it.message?.contains("Invalid Store Number") == true) {
                    val msg = getString(com.eldenex.android.R.string.rx_store_in_correct_msg)

                    SpannableString(msg).let { message ->
                        // replaced by the dialog once it is shown, so the link can close it
                        var onStoreLinkClick: () -> Unit = {}
                        val showStoreInfoClick = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                onStoreLinkClick()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = ContextCompat.getColor(
                                    requireContext(),
                                    com.eldenex.android.R.color.brand_blue
                                )
                            }
                        }
                        // The link covers the four characters that end one before the last. In a
                        // 40-character message, that is indexes 35 to 38. The message needs at
                        // least five characters for a valid range.
                        message.setSpan(
                            showStoreInfoClick,
                            msg.length - 5,
                            msg.length - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The builder swaps in a closure that dismisses this dialog, so tapping
                        // the link closes it.
                        showDialog(this@RxDetailsFragment, true) { dialog ->
                            onStoreLinkClick = { dialog.dismiss() }
                            dialog.setMessage(message)
                        }
                    }
                } else {
                    showError(it, false)

                }

            }

            courtesyRefillEnabled.observe(this@RxDetailsFragment) {
                    // When the feature is enabled, the prescription is not ready for pickup and
                    // both statuses are non-empty, the actions show. In every other case they show
                    // only if customerCourtesyRefillIndicator is non-empty. Both paths pass false,
                    // so no dialog action is posted.
                    if (!it || getViewModel().readyForPickup
                        || this@RxDetailsFragment.getViewModel().digitalExclusionStatus.isNullOrEmpty()
                        || this@RxDetailsFragment.getViewModel().courtesyRefillScriptStatus.isNullOrEmpty()) {
                        if (!this@RxDetailsFragment.getViewModel().customerCourtesyRefillIndicator.isNullOrEmpty()) {
                            showEligibilityButton(this@RxDetailsFragment,false)
                        }
                    } else {
                        showEligibilityButton(this@RxDetailsFragment,false)
                    }
                }

            courtesyRefillEnrolled.observe(this@RxDetailsFragment) {
                // Enrollment is confirmed, so the actions redraw with dialog actions allowed. For
                // an eligible script whose exclusion status is "true", this posts the
                // contact-pharmacist click.
                if (it == true) {
                    showEligibilityButton(this@RxDetailsFragment, true)
                }
            }

            successState.observe(this@RxDetailsFragment) {
                // Each emission builds a new SuccessObserver bound to this fragment and to the
                // view model that run received.
                SuccessObserver(this, this@RxDetailsFragment).invoke(it)
            }

        }
    }

    /**
     * Handles store and location results. For "102" the result code is not read. A returned
     * location calls onLocationReceived. Otherwise a store-number or ZIP bundle is set on
     * storeLocatorNavigation, whose observer then opens the store picker if the view is resumed.
     */
    val resultListener: (requestCode: String, data: Bundle) -> Unit =
        { requestCode: String, data: Bundle ->
            val resultCode = data.getInt("fragmentResultCode")
            if (requestCode == "102") {
                val model = getViewModel()
                // useTypedExtras chooses the getParcelable overload that takes a class, added in
                // API 33, over the older untyped one.
                val location: Parcelable? = if (useTypedExtras) {
                    data.getParcelable("DATA_LOCATION", Parcelable::class.java)
                } else {
                    data.getParcelable("DATA_LOCATION")
                }
                if (location != null) {
                    model.onLocationReceived()
                } else {
                    val isStoreNumber = data.getBoolean("DATA_IS_STORE_NUMBER")
                    val storeLocator = model.storeLocatorNavigation
                    if (isStoreNumber) {
                        storeLocator.value = LocalStoreViewModel.createStoreNumberBundle(
                            data.getString("DATA_STORE_NUMBER"),
                            false
                        )
                    } else {
                        storeLocator.value = LocalStoreViewModel.createLocationBundle(
                            null, null,
                            data.getString("DATA_ZIP"), false
                        )
                    }
                }
            } else if (requestCode == "103" && resultCode == 1) {
                // A store chosen in the picker (code 1) retries the refill. The retry passes the
                // store check when the new selection matches.
                checkStoreAndRefill()
            }
        }


    /**
     * Submits at once when the selected pickup store's number equals storeId (for example, 123 and
     * 123). Otherwise it fetches store storeId on IO and leaves the outcome to
     * StoreSelectedConsumer or RxDetailsErrorConsumer on the main thread. storeId is a Long,
     * truncated with toInt for the comparison.
     */
    fun checkStoreAndRefill() {
        val viewModel = getViewModel()
        val storeManager = viewModel.storeRepository
        val store = storeManager.getSelectedPickupStore()
        if (store == null || viewModel.storeId.toInt() != store.storeNumber) {
                val disposable =
                    storeManager.getStoreByNumber(viewModel.storeId.toString()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            StoreSelectedConsumer(viewModel),
                            RxDetailsErrorConsumer(viewModel)
                        )
                viewModel.disposables.add(disposable)
        } else {
            viewModel.submitRefill()
        }
    }

    /**
     * A refillable prescription with courtesy refill on and status ENROLLED gets a grey,
     * unclickable button. Status ELIGIBLE leaves the button as it is until enrollment is
     * confirmed. Any other status, or courtesy refill off, gives the green clickable button.
     * Refillable buttons are shown; otherwise the button is hidden and only its text changes.
     */
    fun updateRefillButton(prescriptionRefillable: Boolean, readyForPickup: Boolean) {
        if (prescriptionRefillable) {

            if(getViewModel().courtesyRefillEnabled.value == true)
            {
                if (EnrollmentStatus.ENROLLED.status == getViewModel().courtesyRefillScriptStatus) {
                    binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_not_refillable_btn)
                    binding?.rxRefillsButton?.isClickable = false
                    binding?.rxRefillsButton?.setTextColor(resources.getColor(com.eldenex.android.R.color.brand_med_grey_1, null))
                    binding?.rxRefillsButton?.background =
                        resources.getDrawable(com.eldenex.android.R.drawable.border_rounded_corners_grey_light, null)
                }else if (EnrollmentStatus.ELIGIBLE.status == getViewModel().courtesyRefillScriptStatus) {
                    // disable the button once the enrollment is confirmed
                    getViewModel().courtesyRefillEnrolled.observe(this) {
                        // Each call that reaches this branch registers a further observer, tied to
                        // the fragment's lifecycle. Resetting the value to false here consumes the
                        // confirmation, so a later true is needed to grey the button again.
                        if(it) {
                            getViewModel().courtesyRefillEnrolled.value = false

                            binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_not_refillable_btn)
                            binding?.rxRefillsButton?.isClickable = false
                            binding?.rxRefillsButton?.setTextColor(resources.getColor(com.eldenex.android.R.color.brand_med_grey_1, null))
                            binding?.rxRefillsButton?.background =
                                resources.getDrawable(com.eldenex.android.R.drawable.border_rounded_corners_grey_light, null)
                        }
                    }
                } else {
                    binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_refill_btn)
                    binding?.rxRefillsButton?.isClickable = true
                    binding?.rxRefillsButton?.setTextColor(resources.getColor(com.eldenex.android.R.color.app_white, null))
                    binding?.rxRefillsButton?.background =
                        resources.getDrawable(com.eldenex.android.R.drawable.button_bg_rounded_corners_primarygreen, null)
                }
            }else{
                binding?.rxRefillsButton?.background =
                    resources.getDrawable(com.eldenex.android.R.drawable.button_bg_rounded_corners_primarygreen, null)
                binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_refill_btn)
                binding?.rxRefillsButton?.isClickable = true
                binding?.rxRefillsButton?.setTextColor(resources.getColor(com.eldenex.android.R.color.app_white, null))
            }
            binding?.rxRefillsButton?.visibility = View.VISIBLE
        } else {
            // The button is hidden, yet its text still changes to the ready-for-pickup or disabled
            // label.
            binding?.rxRefillsButton?.visibility = View.GONE
            if (readyForPickup) {
                binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_ready_for_pickup)
            } else {
                binding?.rxRefillsButton?.setText(com.eldenex.android.R.string.rx_refill_btn_disable)
            }
        }
    }

    /** Shows [message] as a banner of [type] over the details; it hides again after five seconds. */
    fun showComposeBanner(message: String, type: AlertType) {
        binding?.composeView?.visibility = View.VISIBLE
        binding?.composeView?.let {
            // The banner's close action hides the same view.
            setComposeContent(it) {
                AcrBanner(message, type) { it.visibility = View.GONE }
            }
            // Each call posts its own five-second hide on the main looper. An earlier call's timer
            // can therefore hide a banner shown by a later call.
            Handler(Looper.getMainLooper()).postDelayed({ binding?.composeView?.visibility = View.GONE }, 5000L)
        }
    }

    /** Shows the courtesy refill actions of the prescription's script status. */
    fun showEligibilityButton(isDialogActionShown: Boolean) = showEligibilityButton(this, isDialogActionShown)

    /**
     * Returns the fragment it was built with.
     */
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    /**
     * Adapts a function to an Observer, with equality following the wrapped function.
     */
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) = function.invoke(value)

        override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Runs the success steps only when both the argument and model.successLiveData are true.
     */
    class SuccessObserver(
        private val model: RxDetailsViewModel,
        private val fragment: RxDetailsFragment)
        : Function1<Boolean, Unit>
    {
        override fun invoke(isError: Boolean) {
            if (isError && model.successLiveData.value == true)
            {
                val message = fragment.getString(R.string.acr_update_status);
                fragment.showComposeBanner(message, AlertType.INFORMATION)

                // Toggles between eligible and enrolled; anything else falls back to the default user
                fragment.viewModel.storeHours = when (fragment.viewModel.storeHours)
                {
                    EnrollmentStatus.ELIGIBLE.status -> EnrollmentStatus.ENROLLED.status
                    EnrollmentStatus.ENROLLED.status -> EnrollmentStatus.ELIGIBLE.status
                    else -> EnrollmentStatus.DEFAULT_USER.status
                }

                // The new status string goes out through dataFactory. The refill button and the
                // eligibility actions then redraw from the updated view model.
                fragment.dataFactory.errorMessageEvent.setValue(Resource(fragment.viewModel.storeHours.toString()))
                fragment.updateRefillButton(fragment.viewModel.showRefillButton, fragment.viewModel.showSummary)
                // isError is true at this point, so the eligibility actions may post their dialog
                // action.
                fragment.showEligibilityButton(isError)
            }
        }
    }

    /**
     * Hard cast: a missing or non-owner value throws.
     */
    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore?>
    {
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Empty extras when the owner offers no defaults.
     */
    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    /**
     * Uses the owner's default factory, falling back to the fragment's own.
     */
    class ViewModelFactoryGetter(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<*>
    ) : Function0<ViewModelProvider.Factory>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Returns the owner, or null if it is not a ViewModelStoreOwner.
     */
    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }

    companion object {
        // shows the courtesy refill eligibility actions for the current script status
        fun showEligibilityButton(fragment: RxDetailsFragment, isDialogActionShown: Boolean) {
            // Makes the ACR compose view visible before filling it. A missing binding leaves
            // nothing shown.
            fragment.binding?.composeViewAcr?.visibility = View.VISIBLE
            fragment.binding?.composeViewAcr?.let {
                val button = when(fragment.getViewModel().courtesyRefillScriptStatus) {
                    EnrollmentStatus.ELIGIBLE.status -> {
                        // The click action is posted only when dialog actions are allowed and
                        // digitalExclusionStatus is exactly the string "true".
                        if (isDialogActionShown && fragment.getViewModel().digitalExclusionStatus == "true") {
                            val model = fragment.getViewModel()
                            postEvent(model.clickAction, ClickActions.of(ClickType.ContactPharmacist))
                            // isDigitallyExcluded lives on EnrollmentStatus.ELIGIBLE itself. The
                            // value set here stays for later readers until the next call sets it
                            // again.
                            EnrollmentStatus.ELIGIBLE.isDigitallyExcluded = true
                            EnrollmentStatus.ELIGIBLE
                        }else {
                            EnrollmentStatus.ELIGIBLE.isDigitallyExcluded = false
                            EnrollmentStatus.ELIGIBLE
                        }
                    }
                    // Unknown or null statuses fall through to DEFAULT_USER.
                    EnrollmentStatus.ENROLLED.status -> EnrollmentStatus.ENROLLED
                    EnrollmentStatus.NOT_ENROLLED.status -> EnrollmentStatus.NOT_ENROLLED
                    else -> EnrollmentStatus.DEFAULT_USER
                }
                fragment.setComposeContent(it) {
                    RxActions(fragment, button)
                }
            }
        }

        // shows a banner that is hidden again after five seconds
        fun showComposeBanner(
            fragment: RxDetailsFragment,
            message: String,
            listener: GenericDialogListener<Any>
        ) {
            fragment.binding?.composeView?.visibility = View.VISIBLE
            fragment.binding?.composeView?.let {
                fragment.setComposeContent(it) {
                    // Closing the banner reports false to the listener without hiding the view
                    // itself.
                    AcrBanner(message) {
                        listener.onClose(false)
                    }
                }
                // The hide is posted to the calling thread's Looper. On a thread without one, the
                // banner stays up.
                val looper = Looper.myLooper()
                if (looper != null)
                    Handler(looper).postDelayed({
                        fragment.binding?.composeView?.visibility = View.GONE
                    }, 5000L)
            }

        }
    }

}
