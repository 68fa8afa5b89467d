/*
 * Drives a manual refill form where the user types prescription numbers and a phone number, then
 * submits them as one refill. Each accepted number is split by BarcodeParser, stored in the view
 * model's pendingRefills map under its space-free text, and shown as a card in a single-column
 * list. The view model's LiveData events run the UI: receiptEvent adds a card, detailEvent
 * reconciles cards against a set, countEvent locks the add button at nine, and bundleEvent
 * navigates to the refill flow. Submitting builds RefillData from the profile name and phone. With
 * a known store it attaches and navigates at once; otherwise an Rx chain resolves the store on an
 * io thread first. The store picker is opened under request key 109, and waitingForResult survives
 * recreation through the saved state.
 */
package com.eldenex.android.refill

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.email.AnalyticsMapper
import app.cards.CardAdapter
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.Rule
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.core.refill.RefillData
import com.eldenex.logic.refill.RxByNumberRefillDataHandler
import com.eldenex.logic.refill.RxByNumberRefillHandler
import com.eldenex.logic.refill.RxByNumberViewModel
import com.eldenex.logic.refill.RxReviewViewModel
import app.rewards.conversion.NavClickListener
import app.rewards.conversion.PrescriptionNumberFragment
import app.rewards.conversion.RefillClickListener
import app.binding.CheckoutFormBinding
import app.dialog.DialogUtils
import app.ui.dialogs.PositiveButton
import app.ui.dialogs.hideSoftInput
import app.core.AppFeature
import fingerprint.IndexedClickListener
import ui.fingerprint.ScanRetryClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import app.mapper.StoreDataMappers
import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.rx.RxAddPrescription
import app.pharmacy.rx.RxByNumberPrescription
import app.refill.BarcodeParser
import app.refill.RefillSource
import app.refill.RxByNumberDetailsFunction
import app.refill.RxByNumberErrorConsumer
import app.refill.RxByNumberErrorConsumer2
import app.refill.RxByNumberRefillFunction
import app.refill.RxByNumberStoreFunction
import app.refill.RxByNumberStoreRecordFunction
import app.refill.rx.DigitSpaceInputFilter
import app.refill.rx.InjectableRxByNumberFragment
import app.refill.rx.NoOpAction2
import app.refill.rx.RxByNumberFocusListener
import app.refill.rx.RxByNumberSearchWatcher
import app.refill.rx.RxNumberAdapter
import app.refill.rx.RxNumberTextWatcher
import app.refill.rx.RxStoreDialogFactory
import app.refill.rx.RxStoreLinkSpan
import app.refill.rx.TextInputErrorClearer
import analytics2.AnalyticsEvent
import util.StringHelper

/**
 * Acts as the validation listener, so results from the validator built in bindViews land in
 * onValidationFailed or onValidationSucceeded.
 */
class RxByNumberFragment : InjectableRxByNumberFragment<RxByNumberViewModel>(),
    Validator.ValidationListener {
    private val viewModelDelegate: ViewModelLazy<RxByNumberViewModel>

    // View model scoped to this fragment, resolved on first access
    init {
        val fragmentProvider = RxByNumberFragmentProvider(this)
        // One owner lazy is shared by the store, extras and factory providers, so all three use
        // the same owner; LazyThreadSafetyMode.NONE means the first access is not synchronized.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, RxByNumberStoreOwnerProvider(fragmentProvider))
        viewModelDelegate = ViewModelLazy(
            RxByNumberViewModel::class,
            RxByNumberViewModelStoreProvider(ownerLazy),
            RxByNumberExtrasProvider(this, ownerLazy),
            RxByNumberDefaultFactoryProvider(ownerLazy)
        )
    }

    /**
     * Set in bindViews and cleared in onLifecycleDestroy, which is why every view access goes
     * through safe calls.
     */
    @JvmField var binding: CheckoutFormBinding? = null
    /**
     * The same listener instance is registered for key "109" when the store picker opens, and
     * onResult also reaches it.
     */
    private val fragmentResultListener = RxByNumberResultListener(this)

    /** A result that the prescriptions hub hands on to this tab. */
    fun onResult(requestKey: String, data: Bundle) = fragmentResultListener(requestKey, data)
    private val layoutRes: Int = R.layout.fragment_rx_number
    /**
     * Holds the scroll view's bottom margin from the layout; updateScrollPadding puts it back only
     * while the form has content.
     */
    private var savedBottomMargin: Int = 0
    /**
     * Holds one card per pending prescription; its size drives the count text, the nine-card limit
     * and the scroll padding.
     */
    @JvmField val prescriptionAdapter: CardAdapter = CardAdapter(ArrayList())
    /**
     * Appended to the number field's existing filters; the length filter caps input at 13
     * characters, spaces included.
     */
    private val numberInputFilters: Array<InputFilter> = arrayOf<InputFilter>(
        DigitSpaceInputFilter(),
        InputFilter.LengthFilter(13)
    )
    @JvmField var hasPendingRefill: Boolean = false
    /**
     * Set to true when the store picker opens, written by onSaveInstanceState and read back in
     * onCreate.
     */
    var waitingForResult: Boolean = false
    private var validator: Validator? = null

    override fun bindViews(view: View) {
        this.binding = CheckoutFormBinding.bind(view)
        resources.getDimensionPixelOffset(R.dimen.space)
        val bundle: Bundle? = this.arguments
        if (bundle != null && bundle.containsKey("homeFragment")) {
            bundle.getBoolean("homeFragment", false)
        }
        val formValidator = Validator(this)
        validator = formValidator
        formValidator.setValidationListener(this)
        // setSoftInputMode replaces the whole mode, so after these two calls the window uses 32
        // (adjust pan) until onLifecycleDestroy sets 48.
        requireActivity().window.setSoftInputMode(16)
        requireActivity().window.setSoftInputMode(32)
        val editText: EditText? = binding?.inputLayout1?.editText
        if (editText != null) {
            // plus returns a new array, keeping whatever filters the field already had and adding
            // the two above after them.
            editText.filters = binding?.inputLayout1?.editText?.filters?.plus(numberInputFilters)
        }
        // The cast assumes the scroll view sits in a FrameLayout and throws ClassCastException
        // otherwise; updateScrollPadding relies on the same cast.
        val b = binding?.scrollView?.layoutParams as FrameLayout.LayoutParams
        savedBottomMargin = b.bottomMargin
        updateScrollPadding()
        val gridLayoutManager = GridLayoutManager(requireContext(), 1)
        binding?.container?.layoutManager = gridLayoutManager
        binding?.container?.adapter = prescriptionAdapter
        updateNoteCount()
        // A TextInputLayout wraps its EditText in an inner frame, so the grandparent is the layout
        // that shows the error; each field gets a watcher bound to its own layout.
        val phoneInput: EditText = binding?.input2!!
        val phoneLayout = phoneInput.parent.parent as TextInputLayout
        phoneInput.addTextChangedListener(TextInputErrorClearer(phoneLayout))
        val numberInput: EditText = binding?.input1!!
        val numberLayout = numberInput.parent.parent as TextInputLayout
        numberInput.addTextChangedListener(TextInputErrorClearer(numberLayout))
        binding?.icon2?.setOnClickListener(ScanRetryClickListener(this, 5))
        binding?.label?.setOnClickListener(IndexedClickListener(this, 2))
        binding?.icon3?.setOnClickListener(NavClickListener(this, 4))
        binding?.input2?.addTextChangedListener(RxByNumberSearchWatcher(this))
        binding?.input1?.addTextChangedListener(RxNumberTextWatcher(this))
        binding?.input2?.onFocusChangeListener = RxByNumberFocusListener(this)
        binding?.icon1?.setOnClickListener(RefillClickListener(this, 4))
    }

    override val layoutId: Int get() {
        return this.layoutRes
    }

    override val viewModel: RxByNumberViewModel get() {
        return viewModelDelegate.value
    }

    /**
     * Observers use the fragment itself as lifecycle owner, so they stay registered until the
     * fragment is destroyed, not just its view.
     */
    override fun initViews() {
        viewModel.loadingAlias.observe(
            this,
            LiveDataObserverAdapter(fun(it: Boolean?) {
                // A null value would throw here, because of the non-null assertion.
                if (it!!) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })
        )
        viewModel.pageNumber.observe(
            this,
            LiveDataObserverAdapter(fun(it: Int?) {
                // The emitted value is used as the index of the card to remove; the count text and
                // padding are then refreshed to match.
                prescriptionAdapter.removeItem(it!!)
                updateNoteCount()
                updateScrollPadding()
            })
        )
        viewModel.bundleEvent.observe(
            this,
            LiveDataObserverAdapter(fun(it: Bundle?) {
                // Adds the user name and the manual source type before opening the refill graph; a
                // null bundle is passed on as null arguments.
                it?.putString(
                    "uname", viewModel.toolbarStatus.value().userName
                )
                it?.putString("type", RefillSource.MANUAL.type)
                this.findNavController().navigate(R.id.refill_graph, it)
            })
        )
        viewModel.detailEvent.observe(
            this,
            LiveDataObserverAdapter(fun(d: RxByNumberPrescription) {
                val prescriptionSet = d.prescriptionSet
                // With cards shown, only cards are removed: if the sizes differ and the set is
                // non-empty, cards whose primary is missing from the set go, so cards A, B, C with
                // set {A, C} leave A, C; an empty set clears them all.
                if (this.prescriptionAdapter.items.size > 0) {
                    val components = this.prescriptionAdapter.items
                    if (prescriptionSet == null || components.size != prescriptionSet.size) {
                        if (prescriptionSet?.size!! > 0) {
                            val iterator = components.iterator()
                            while (iterator.hasNext()) {
                                if (!prescriptionSet.contains(iterator.next().primary)) {
                                    iterator.remove()
                                }
                            }
                        } else {
                            this.prescriptionAdapter.clearItems()
                        }
                    }
                    // Runs even when sizes match and nothing was removed, so the list and count
                    // are always redrawn.
                    this.updateNoteCount()
                    this.prescriptionAdapter.notifyDataSetChanged()
                } else {
                    // With no cards, each item is inserted at index 0, so a set iterated as X, Y,
                    // Z yields cards Z, Y, X; an empty result leaves the adapter untouched.
                    val cards = ArrayList<RxNumberAdapter>()
                    for (prescription in prescriptionSet!!) {
                        // Newest entries go first
                        cards.add(0, RxNumberAdapter(prescription!!, d.rxNumListener!!, AppFeature.RX_NUMBER))
                    }
                    if (cards.size > 0) {
                        prescriptionAdapter.setItems(cards)
                    }
                }
            })
        )
        viewModel.receiptEvent.observe(
            this,
            LiveDataObserverAdapter(fun(l: RxAddPrescription) {
                val data = l.data
                var cardIt: RxNumberAdapter? = null
                // A card is built only when both the data and its listener are present, but the
                // number field is cleared and the count updated either way.
                if (data != null) {
                    val listener = l.rxNumListener
                    if (listener != null) {
                        cardIt = RxNumberAdapter(data, listener)
                    }
                }
                if (cardIt != null) {
                    prescriptionAdapter.insertItem(0, cardIt)
                }
                binding?.input1?.setText("")
                updateNoteCount()
            })
        )
        viewModel.countEvent.observe(
            this, LiveDataObserverAdapter(fun(callMe: Int?) {
                // The add button is disabled exactly when the pending count is 9; null or any
                // other count, including above 9, leaves it enabled, matching the nine-card limit
                // in canAddMorePrescriptions.
                binding?.icon1?.isEnabled = callMe == null || callMe != 9
                binding?.icon1?.isClickable = callMe == null || callMe != 9
            })
        )
        viewModel.errorAlias.observe(
            this,
            LiveDataObserverAdapter(fun(throwable: Throwable?) {
                showError(throwable!!, false)
            })
        )
        viewModel.submitting.observe(
            this,
            LiveDataObserverAdapter(fun(it: Boolean?) {
                // The dialog is shown whatever Boolean arrives; validatePrescriptionNumber posts
                // true when a number is already pending.
                DialogUtils.showAlertDialog(
                    this,
                    R.string.error,
                    getString(R.string.rx_already_added),
                    PositiveButton(android.R.string.ok)
                )
            })
        )
        viewModel.successEvent.observe(
            this,
            LiveDataObserverAdapter(fun(it: Boolean?) {
                val string = getString(R.string.rx_store_in_correct_msg)
                val spannableString = SpannableString(string)
                // The span and the dialog factory share one holder, initially NoOpAction2, so an
                // action stored by one is seen by the other.
                val objectRef = Ref.ObjectRef<() -> Unit>().apply { element = NoOpAction2 }
                // The link covers indices length-5 up to length-1, the four characters before the
                // last one; for a 40-character message that is 35 through 38. Flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableString.setSpan(RxStoreLinkSpan(objectRef, this), string.length - 5, string.length - 1, 33)
                DialogUtils.showDialog(this, true, RxStoreDialogFactory(objectRef, this, spannableString))
                val errorMessage = getString(R.string.rx_select_store_error_manual)
                val event = AnalyticsMapper.createEvents("event80")
                val props = AnalyticsMapper.createProps(errorMessage, "app:prescriptions.Refill Manually")
                viewModel.aepAnalytics.sendEvent(AnalyticsEvent("app:prescriptions.Refill Manually", props, event))
            })
        )
        viewModel.errorEvent.observe(
            this,
            LiveDataObserverAdapter(fun(it: Throwable?) {
                // Re-enables the label that onValidationSucceeded disables while a submission is
                // in flight.
                binding?.label?.isEnabled = true
            })
        )
        viewModel.nearbyBundle.observe(
            this,
            LiveDataObserverAdapter(fun(chooseStoreBundle: Bundle?) {
                val bundle = chooseStoreBundle!!
                this.activity?.hideSoftInput(0)
                waitingForResult = true
                // 109 is the request key shared with the store picker
                bundle.putInt("fragmentRequestKey", 109)
                this.setFragmentResultListener("109", fragmentResultListener)
                this.findNavController().navigate(R.id.store_graph, bundle)
            })
        )
    }

    override fun onInitialize(bundle: Bundle?) {
    }

    /**
     * For each prescription in the shared pendingPrescriptions list, removes at most one pending
     * entry whose fillDate equals its drugName; return@run stops iterating the map right after a
     * removal. Example: pending {A: "x", B: "y"} and a scene with drugName "x" removes A, posts a
     * count of 1, then detailEvent with [B] drops A's card. detailEvent fires whenever pending was
     * non-empty, even if nothing matched.
     */
    override fun addScene(scene: Any) {
        val sceneItem = scene
        super.addScene(sceneItem)
        val pending = viewModel.pendingRefills
        if (pending.size > 0) {
            val pendingList = RxByNumberViewModel.pendingPrescriptions
            if (pendingList.size > 0) {
                pendingList.forEach { sceneRx ->
                    run<Unit> {
                        for ((key, value) in pending.entries) {
                            val sceneNumber = key
                            val pendingData = value
                            if (pendingData?.fillDate == sceneRx.drugName) {
                                pending.remove(sceneNumber)
                                viewModel.countEvent.setValue(pending.size)
                                return@run
                            }
                        }
                    }
                }
            }
            viewModel.detailEvent.setValue(RxByNumberPrescription(pending.values, viewModel.sessionEvents))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            waitingForResult = bundle.getBoolean("KEY_WAITING_FOR_RESULT", false)
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // Switches the window to mode 48 (adjust nothing) and drops the binding so no views are
        // held after destruction.
        requireActivity().window.setSoftInputMode(48)
        binding = null
    }

    override fun onLifecyclePause() {
        DialogUtils.hideDialog(this)
        super.onLifecyclePause()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        val toolbarStatus = viewModel.toolbarStatus
        // Each resume resets the toolbar badge to zero, keeping the rest of the status.
        toolbarStatus.update(toolbarStatus.value().copy(badgeCount = 0))
    }

    override fun onValidationFailed(errors: List<ValidationError>) {
        for (error in errors) {
            val view = error.view
            val rules = error.failedRules
            val appResources = requireContext()
            // Only the first failed rule's message is shown per field, and failures on views that
            // are not EditTexts are ignored.
            val failedRule = rules[0] as Rule<*>
            val message = failedRule.getMessage(appResources)
            if (view is EditText) {
                val textInputLayout = view.parent.parent as TextInputLayout
                textInputLayout.setError(message)
            }
        }
    }

    /**
     * Submits when numbers are already pending or the field cannot take another. Otherwise the
     * typed number is added and, if accepted, the method runs once more, now with pending
     * non-empty, so it submits. Example: no pending and a valid number in the field gives one
     * card, then a submission with it; an invalid number gives only the field error.
     */
    override fun onValidationSucceeded() {
        val model = viewModel
        if (model.pendingRefills.size > 0 || !canAddMorePrescriptions()) {
            // Blocks repeat taps until errorEvent turns the label back on.
            binding?.label?.isEnabled = false
            val refillData: RefillData = buildRefillData()
            val preferredStore = model.store
            if (preferredStore != null) {
                val storeNumber: String = preferredStore.storeNumber.toString()
                model.attachPrescriptions(refillData, storeNumber)
                model.bundleEvent.setValue(RxReviewViewModel.Args.createArguments(refillData, 2, false, ""))
            } else {
                // The loading flag is set before the chain starts; the two lookups run on an io
                // thread, and the handler or error consumer runs on the main thread.
                model.loading.setValue(true)
                Observable.just(refillData)
                    .flatMap(RxByNumberRefillFunction(model))
                    .flatMap(RxByNumberStoreRecordFunction(model, refillData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxByNumberRefillDataHandler(model), RxByNumberErrorConsumer2(model))
            }
        } else if (validatePrescriptionNumber()) {
            onValidationSucceeded()
        }
    }

    fun buildRefillData(): RefillData {
        // The full name is used only when both parts exist; first name "Ana" with a null last name
        // gives an empty name.
        val userProfile = viewModel.disposables
        val lastName = userProfile.tProfile.lastName
        val firstName = userProfile.tProfile.firstName
        val callMe = if (lastName == null || firstName == null) null else "$firstName $lastName"
        val name = callMe ?: ""
        val phone = binding?.inputLayout2?.editText?.text
        return StoreDataMappers.createRefillData("", "", "", name, phone.toString())
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.putBoolean("KEY_WAITING_FOR_RESULT", waitingForResult)
        super.onSaveInstanceState(bundle)
    }

    fun clearFieldErrors() {
        // Does nothing until bindViews has created the validator.
        if (validator != null) {
            viewModel.onManualEntryClicked()
            this.activity?.hideSoftInput(0)
            binding?.inputLayout1?.error = null
            binding?.inputLayout1?.isErrorEnabled = false
            binding?.inputLayout2?.error = null
            binding?.inputLayout2?.isErrorEnabled = false
        }
    }

    fun submitPhoneNumber() {
        val input2 = binding?.input2?.text.toString()
        // Spaces and control characters around the number are ignored
        if (!StringHelper.isPhoneNumber(input2.trim { it <= ' ' })) {
            showFieldError(binding?.input2!!, getString(R.string.invalid_phone))
        } else if (prescriptionAdapter.items.size != 0 || validatePrescriptionNumber()) {
            viewModel.onManualEntryClicked()
            val events = AnalyticsMapper.createEvents("event133")
            val props = hashMapOf("eVar89" to "refill manually")
            viewModel.aepAnalytics.sendEvent(AnalyticsEvent("refilltype", props, events))
            val i = buildRefillData()
            val model = viewModel
            val store = model.store
            if (store != null) {
                model.attachPrescriptions(i, store.storeNumber.toString())
                model.bundleEvent.setValue(RxReviewViewModel.Args.createArguments(i, 2, false, ""))
            } else {
                model.loading.setValue(true)
                // Uses the details and store lookups with their own handler and error consumer,
                // unlike the refill and store-record chain in onValidationSucceeded.
                Observable.just(i)
                    .flatMap(RxByNumberDetailsFunction(model))
                    .flatMap(RxByNumberStoreFunction(model, i))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RxByNumberRefillHandler(model), RxByNumberErrorConsumer(model))
            }
        }
    }

    /**
     * Restores the saved margin only when the phone is filled and either a number is typed or a
     * card exists; in every other case the margin is zero. The label is hidden in both branches.
     */
    fun updateScrollPadding() {
        val phoneText = binding?.inputLayout2?.editText?.text
        if (!TextUtils.isEmpty(phoneText)) {
            val numberText = binding?.inputLayout1?.editText?.text
            if (!TextUtils.isEmpty(numberText) || this.prescriptionAdapter.items.size > 0) {
                val layoutParams = binding?.scrollView?.layoutParams as FrameLayout.LayoutParams
                layoutParams.bottomMargin = this.savedBottomMargin
                binding?.scrollView?.layoutParams = layoutParams
                binding?.label?.visibility = View.GONE
                return
            }
        }
        val layoutParams = binding?.scrollView?.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = 0
        binding?.scrollView?.layoutParams = layoutParams
        binding?.label?.visibility = View.GONE
    }

    fun updateNoteCount() {
        binding?.title?.text = getString(R.string.man_ip_rx_note, prescriptionAdapter.items.size)
    }

    fun canAddMorePrescriptions(): Boolean {
        // True only when the number field has text and fewer than 9 cards exist, so a tenth card
        // is refused.
        return binding?.input1?.text?.length!! > 0 && this.prescriptionAdapter.items.size < 9
    }

    fun validatePrescriptionNumber(): Boolean {
        if (!this.canAddMorePrescriptions()) {
            this.activity?.hideSoftInput(0)
            val numberInput = binding?.input1
            if (numberInput != null) {
                showFieldError(numberInput, getString(R.string.invalid_prescription_number))
            }
            return false
        }
        val text = binding?.inputLayout1?.editText?.text
        // Spaces are removed before parsing and before use as the map key, so "12 34" and "1234"
        // are the same prescription.
        val rxNumber = text.toString().replace(" ", "")
        val j = BarcodeParser.getPrefixSection(rxNumber)
        val j2 = BarcodeParser.getStoreSection(rxNumber)
        // Both sections must be non-empty; the prefix is stored as storeNumber and the store
        // section as fillDate, the field addEvents later match against drugName.
        if ("" != j && "" != j2) {
            val model = viewModel
            val prescription = PrescriptionData2()
            prescription.rxNumber = rxNumber
            prescription.storeNumber = j
            prescription.fillDate = j2
            val pending = model.pendingRefills
            if (!pending.containsKey(rxNumber)) {
                pending[rxNumber] = prescription
                model.receiptEvent.setValue(RxAddPrescription(prescription, model.sessionEvents))
                model.countEvent.setValue(pending.size)
            } else {
                // A duplicate still makes the method return true, so callers go on to submit with
                // the existing entry.
                model.submitting.setValue(true)
            }
            // 130 is View.FOCUS_DOWN, scrolling to the bottom where the new card and the input
            // sit.
            binding?.scrollView?.fullScroll(130)
            binding?.input1?.requestFocus()
            activity?.hideSoftInput(0)
            return true
        }
        val numberInput = binding?.input1
        if (numberInput != null) {
            showFieldError(numberInput, getString(R.string.invalid_prescription_number))
        }
        this.activity?.hideSoftInput(0)
        return false
    }

    companion object {
        /** The store picker's request key ("109"), as the click hosts read it. */
        const val REQUEST_CODE = 109
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun showRxNumberDialog(fragment: RxByNumberFragment) {
            fragment.viewModel.onManualEntryClicked()
            val manager = fragment.parentFragmentManager
            val transaction = manager.beginTransaction()
            val existing = fragment.parentFragmentManager.findFragmentByTag("l")
            if (existing != null && existing.isAdded) {
                transaction.remove(existing)
            }
            transaction.addToBackStack(null)
            PrescriptionNumberFragment().show(transaction, "l")
        }

        @JvmStatic
        fun showFieldError(c: EditText, msg: String) {
            (c.parent.parent as TextInputLayout).setError(msg)
        }
    }
}
