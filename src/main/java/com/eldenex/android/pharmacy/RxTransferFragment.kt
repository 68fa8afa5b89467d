package com.eldenex.android.pharmacy

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.RxFormBinding
import app.core.DebugLog
import app.pharmacy.rx.PrescriptionData2
import app.pharmacy.ui.IndexedFragmentActionListener
import app.pharmacy.ui.RxTransferFragmentBase
import app.pharmacy.ui.TransferEditorActionListener
import app.pharmacy.ui.TransferFormWatcher
import app.pharmacy.ui.TransferSwitchListener
import app.pharmacy.ui.openReviewCoroutine
import app.refill.rx.RxNumberAdapter
import app.rewards.conversion.RefillClickListener
import app.rewards.conversion.TransferClickListener
import com.eldenex.android.R
import com.eldenex.core.pharmacy.model.TransferInput
import com.eldenex.logic.pharmacy.RxTransferViewModel
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import deeplink.deepLinkRequest
import kotlinx.coroutines.launch

/**
 * Transfer a prescription from another pharmacy: the patient's details and address, the other
 * pharmacy's name and phone, and the medicines to move (or "transfer all"). On submit the view
 * model picks the pickup store, asking for one first when none is selected, and the form goes to
 * the transfer review screen.
 */
class RxTransferFragment : RxTransferFragmentBase<RxTransferViewModel>() {

    @JvmField val transferLogger = DebugLog()

    override val viewModel: RxTransferViewModel by viewModels()

    @JvmField var binding2: RxFormBinding? = null
    // The rules the transfer request needs: the review splits both phones into area code and parts, takes the
    // state code from the picked "Name (XX)" entry and sends every other field as it is typed.
    @JvmField @NotEmpty(messageResId = R.string.invalid_first_name) var firstNameField: EditText? = null
    @JvmField @NotEmpty(messageResId = R.string.invalid_last_name) var lastNameField: EditText? = null
    @JvmField @Length(min = 10, max = 14, messageResId = R.string.invalid_phone_number) var phoneField: EditText? = null
    @JvmField @Email(messageResId = R.string.email_input_error_description) var emailField: EditText? = null
    @JvmField @NotEmpty(messageResId = R.string.invalid_street) var streetField: EditText? = null
    @JvmField @NotEmpty(messageResId = R.string.invalid_city) var cityField: EditText? = null
    @JvmField @NotEmpty(messageResId = R.string.invalid_state) var stateField: TextView? = null
    @JvmField @Length(min = 5, max = 9, messageResId = R.string.invalid_zip) var zipField: EditText? = null
    @JvmField @NotEmpty(messageResId = R.string.invalid_pharmacy_name) var pharmacyNameField: EditText? = null
    @JvmField var stateNames: Array<String>? = null
    @JvmField @Length(min = 10, max = 14, messageResId = R.string.invalid_phone_number) var transferPhoneField: EditText? = null
    var transferAllSwitch: CompoundButton? = null
    private var validator: Validator? = null

    fun getBinding(): RxFormBinding = rxTransBaseFragViewBinding

    override fun bindViews(view: View) {
        super.bindViews(view)
        binding2 = rxTransBaseFragViewBinding
        stateNames = resources.getStringArray(R.array.us_state_list)
        stateField = view.findViewById(R.id.rx_state)
        firstNameField = view.findViewById(R.id.rx_first_name)
        lastNameField = view.findViewById(R.id.rx_last_name)
        phoneField = view.findViewById(R.id.rx_phone)
        emailField = view.findViewById(R.id.rx_email)
        streetField = view.findViewById(R.id.rx_street)
        cityField = view.findViewById(R.id.rx_city)
        zipField = view.findViewById(R.id.rx_zip)
        pharmacyNameField = view.findViewById(R.id.rx_name)
        transferPhoneField = view.findViewById(R.id.rx_transfer_phone)
        transferAllSwitch = view.findViewById(R.id.rx_transfer_all)
        validator = Validator(this).also { it.setValidationListener(this) }

        stateField?.setOnClickListener(RefillClickListener(this, 3))
        transferAllSwitch?.setOnCheckedChangeListener(TransferSwitchListener(this))
        transferPhoneField?.setOnEditorActionListener(TransferEditorActionListener(this))
        view.findViewById<View>(R.id.man_ip_rx_number_add)?.setOnClickListener(IndexedFragmentActionListener(this, 2))
        view.findViewById<View>(R.id.rx_transfer_button)?.setOnClickListener { validator?.validate() }
        watch(view, R.id.rx_state, R.id.rx_state_layout)
        watch(view, R.id.man_ip_last_name, R.id.man_ip_last_name_layout)
        // The location screen's store search hands back the store locator's extras: the locator then picks the store (103).
        setFragmentResultListener("102") { _, data ->
            waitingForResult = false
            if (data.getInt("fragmentResultCode") == 1) viewModel.locationBundleLiveData.value = data
        }
        setFragmentResultListener("103") { _, data ->
            waitingForResult = false
            if (data.getInt("fragmentResultCode") == 1) {
                viewModel.selectedStore = viewModel.storeManager.getSelectedPickupStore()
                validator?.validate()
            }
        }
    }

    private fun watch(view: View, fieldId: Int, layoutId: Int) {
        val field = view.findViewById<EditText>(fieldId) ?: return
        val layout = view.findViewById<TextInputLayout>(layoutId) ?: return
        field.addTextChangedListener(TransferFormWatcher(field, this, layout))
    }

    override fun initViews() {
        viewModel.loadingLiveData.observe(this) { if (it) showProgressDialog() else dismissProgressDialog() }
        viewModel.errorLiveData.observe(this) { showError(it, false) }
        viewModel.fatalErrorLiveData.observe(this) { error ->
            if (error != null) {
                showError(error, true)
                view?.findViewById<View>(R.id.rx_transfer_button)?.setOnClickListener(TransferClickListener(this, 2))
            }
        }
        viewModel.messageLiveData.observe(this) { names ->
            val field = view?.findViewById<AutoCompleteTextView>(R.id.man_ip_last_name)
            if (names != null && field != null) {
                field.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, names))
                field.showDropDown()
            }
        }
        viewModel.resultLiveData.observe(this) { added ->
            if (added != null) {
                adapter.insertItem(0, RxNumberAdapter(added.data, added.rxNumListener))
                updateNoteText()
                updateSubmitVisibility()
            }
        }
        viewModel.sceneIndexLiveData.observe(this) { position ->
            adapter.removeItem(position)
            updateNoteText()
            updateSubmitVisibility()
        }
        viewModel.locationBundleLiveData.observe(this) { bundle ->
            waitingForResult = true
            bundle.putInt("fragmentRequestKey", 103)
            findNavController().navigate(R.id.store_graph, bundle, null)
        }
        viewModel.locationAccessLiveData.observe(this) { bundle ->
            // No location: the location screen (its scene in the bundle) answers under "102".
            waitingForResult = true
            bundle.putInt("fragmentRequestKey", 102)
            findNavController().navigate(deepLinkRequest(R.string.dl_location_access, bundle))
        }
        viewModel.transferDataLiveData.observe(this) { bundle ->
            lifecycleScope.launch { openReviewCoroutine(this@RxTransferFragment, bundle) }
        }
    }

    /**
     * Adds the typed medicine to the list to transfer, keyed by its Rx number (or its name when no
     * number is typed); the same medicine is not added twice.
     */
    fun addMedicineEntry() {
        val root = view ?: return
        val number = root.findViewById<EditText>(R.id.man_ip_rx_number)?.text?.toString()?.trim().orEmpty()
        val name = root.findViewById<EditText>(R.id.man_ip_last_name)?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty() || viewModel.selectedMedicines.containsKey(number.ifEmpty { name })) return
        // The row shows storeNumber and fillDate; the request sends fillDate as the Rx number and rxStatus as the name.
        val medicine = PrescriptionData2(rxNumber = number.ifEmpty { name }, storeNumber = name, fillDate = number, rxStatus = name)
        viewModel.selectedMedicines[medicine.rxNumber!!] = medicine
        adapter.insertItem(0, RxNumberAdapter(medicine, viewModel.observer))
        root.findViewById<EditText>(R.id.man_ip_rx_number)?.setText("")
        root.findViewById<EditText>(R.id.man_ip_last_name)?.setText("")
        updateNoteText()
        updateSubmitVisibility()
    }

    override fun onValidationSucceeded() {
        val root = view ?: return
        fun text(id: Int) = root.findViewById<EditText>(id)?.text?.toString()?.trim()
        // The fields carry the form as the transfer view models and the review read them (see TransferInput).
        val input = TransferInput().apply {
            fromStoreId = text(R.id.rx_first_name)
            toStoreId = text(R.id.rx_last_name)
            dateOfBirth = text(R.id.rx_date)
            phoneNumber = text(R.id.rx_phone)
            patientName = text(R.id.rx_email)
            address = text(R.id.rx_street)
            city = text(R.id.rx_city)
            state = stateField?.text?.toString()
            zipCode = text(R.id.rx_zip)
            prescriptionNumber = text(R.id.rx_name)
            requestDate = transferPhoneField?.text?.toString()
            isExpedited = transferAllSwitch?.isChecked == true
        }
        viewModel.submitTransfer(input)
    }

    override fun onValidationFailed(errors: List<ValidationError>) {
        for (error in errors) {
            val field = error.view as? EditText ?: continue
            (field.parent?.parent as? TextInputLayout)?.error = error.failedRules[0].getMessage(requireContext())
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val INITIAL_INDEX3 = 3

        /** After a failed submit the same form is sent again. */
        @JvmStatic
        fun onRetryClicked(fragment: RxTransferFragment) {
            fragment.validator?.validate()
        }
    }
}
