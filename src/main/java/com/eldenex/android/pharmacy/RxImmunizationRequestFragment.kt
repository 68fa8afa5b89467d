/*
 * Drives a two-step immunization request screen: step 1 picks vaccine types, weight, recipient and
 * store, and step 2 collects personal details for someone else. Vaccine types come from the
 * presenter into an adapter, are chosen in a bottom sheet as a pending copy, and are committed on
 * Done into the shared immuneInfo. The submit button label and submitMode are recomputed from the
 * presenter's store and personal-info state, and submitMode decides whether the button submits or
 * moves to step 2. Step 2 fields are checked by Saripaar annotations plus two custom rules, and
 * success builds a PersonalInfo for the presenter. Location and store pickers are opened for
 * results under request codes 102 and 103, which come back through onNavigationResult.
 */
package com.eldenex.android.pharmacy

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindArray
import butterknife.BindView
import butterknife.OnCheckedChanged

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobsandgeeks.saripaar.QuickRule
import com.mobsandgeeks.saripaar.Rule
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Past
import com.mobsandgeeks.saripaar.annotation.Pattern
import com.eldenex.android.BaseFragment
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import app.rewards.conversion.DatePickerFragment
import app.di.AppComponent
import com.eldenex.android.home.LocationAccessFragment
import com.eldenex.android.localriteaid.LocalStoreFragment
import com.eldenex.android.store.StoreCardBinder
import com.eldenex.android.util.KeyboardUtils
import com.eldenex.android.util.SlideAnimator
import com.eldenex.core.helper.ScreenHelper
import com.eldenex.core.pharmacy.model.ImmuneInfo
import com.eldenex.core.pharmacy.model.PersonalInfo
import com.eldenex.core.utils.DateUtils
import app.dialog.DialogUtils
import app.core.DebugLog
import com.eldenex.core.utils.ValidationUtils
import com.eldenex.mvp.MvpView
import com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter
import com.eldenex.mvp.pharmacy.ImmunizationRequestView
import com.eldenex.mvp.pharmacy.model.ImmunizationType
import com.eldenex.mvp.store.StoreCardModel
import com.eldenex.mvp.store.StoreCardStyle

import com.dynatrace.android.callback.Callback
import com.squareup.picasso.Picasso

import java.text.ParseException

import unnamed.ImmunizationTypeClickListener

/**
 * A fragment that is both the MVP view for ImmunizationRequestPresenter and the listener for
 * clicks, date picks and validation results. It holds all form state and asks the presenter for
 * store and personal-info decisions.
 */
class RxImmunizationRequestFragment : BaseFragment(), ImmunizationRequestView, View.OnClickListener,
    DatePickerDialog.OnDateSetListener, Validator.ValidationListener {

    /**
     * This button's text and submitMode are always set together, so "Next" means step 2 follows
     * and the Submit label means the request is sent directly.
     */
    @kotlin.jvm.JvmField
    @BindView(R.id.fragment_immunization_submit_BTN)
    var myImmuneSubmitBTN: TextView? = null

    @JvmField @BindView(R.id.rx_card_store) var cardStore:View? = null

    @JvmField @BindView(R.id.immunization_details_layout) var myImmuneDetailsContainer: RelativeLayout? = null

    @JvmField @BindView(R.id.immunization_personal_info_layout) var myImmunePersonalContainer: RelativeLayout? = null

    @JvmField @BindView(R.id.change_store_btn) var change_store:Button? =null

    @JvmField @BindView(R.id.immunization_weight_EDT) var immunizationWeightEDT: TextInputEditText? = null

    @JvmField @BindView(R.id.immunization_type_txt) var immunizationTypeTxt: AppCompatEditText? = null

    @JvmField @BindView(R.id.immunization_weight_TxtInput) var immunizationWeightTxtInput: TextInputLayout? = null

    /**
     * Gender choices loaded from resources for the gender field.
     */
    @JvmField @BindArray(R.array.gender_list) var gender_list: Array<String>? = null

    /**
     * Each state entry must contain "(" followed by a two-letter code, because extractStateCode
     * cuts the code out of the chosen text.
     */
    @JvmField @BindArray(R.array.us_state_list) var states: Array<String>? = null

    /**
     * Also checked by PhoneNumberRule, which is registered in onViewReady and counts digits after
     * removing spaces, parentheses and dashes.
     */
    @JvmField
    @BindView(R.id.immunization_phone_EDT)
    @NotEmpty(messageResId = R.string.invalid_phone_number, sequence = 8)
    @Length(max = 10,  messageResId = R.string.invalid_phone_number) var phone: TextInputEditText? = null


    /**
     * Sequence values order the annotation rules across fields: first name 0 and 1, last name 2
     * and 3, date of birth 4 and 5, and so on up to zip at 16.
     */
    @JvmField @BindView(R.id.immunization_first_name_EDT)
    @Pattern(messageResId = R.string.invalid_first_name,regex = "^[A-Za-z]+\$", sequence = 1)
    @NotEmpty(messageResId = R.string.invalid_first_name, sequence = 0)
    @Length(max = 15,  messageResId = R.string.invalid_first_name) var firstName: TextInputEditText? = null

    @kotlin.jvm.JvmField @BindView(R.id.immunization_last_name_EDT)
    @Pattern(messageResId = R.string.invalid_last_name,regex = "^[A-Za-z]+\$", sequence = 3)
    @NotEmpty(messageResId = R.string.invalid_last_name, sequence = 2)
    @Length(max = 25,  messageResId = R.string.invalid_last_name) var lastName: TextInputEditText? = null

    /**
     * Filled by onDateSet through DateUtils.formatDate, and validated as a past date parsed with
     * the pattern "EEE, dd MMM".
     */
    @JvmField @BindView(R.id.immunization_dob_EDT)
    @NotEmpty(messageResId = R.string.invalid_date_of_birth, sequence = 4)
    @Past(dateFormat = "EEE, dd MMM", messageResId = R.string.invalid_date_of_birth, sequence = 5) var date: TextInputEditText? = null

    @kotlin.jvm.JvmField @BindView(R.id.immunization_gender_EDT)
    @NotEmpty(messageResId = R.string.invalid_gender, sequence = 8) var gender: TextInputEditText? = null

    @kotlin.jvm.JvmField @BindView(R.id.immunization_address_EDT)
    @Pattern(messageResId = R.string.invalid_street, regex = "^[A-Z0-9a-z ]+\$", sequence = 11)
    @NotEmpty(messageResId = R.string.invalid_street, sequence = 10)
    @Length(max = 30, messageResId = R.string.invalid_street) var street: TextInputEditText? = null

    @kotlin.jvm.JvmField @BindView(R.id.immunization_city_EDT)
    @Pattern(messageResId = R.string.invalid_city, regex = "^[A-Z0-9a-z ]+\$", sequence = 13)
    @NotEmpty(messageResId = R.string.invalid_city, sequence = 12)
    @Length(max = 15,  messageResId = R.string.invalid_city) var city: TextInputEditText? = null

    @kotlin.jvm.JvmField @BindView(R.id.immunization_state_EDT)
    @NotEmpty(messageResId = R.string.invalid_state, sequence = 14)
    var state: TextInputEditText? = null

    /**
     * The length must be between 5 and 9 characters, and the letters-and-digits pattern runs after
     * the non-empty check (15 before 16). ZipCodeRule adds one more check at sequence 17.
     */
    @kotlin.jvm.JvmField @BindView(R.id.immunization_zip_EDT)
    @NotEmpty(messageResId = R.string.invalid_zip, sequence = 15)
    @Pattern(messageResId = R.string.invalid_zip, regex = "^[A-Z0-9a-z]+\$", sequence = 16)
    @Length(min = 5, max = 9, messageResId = R.string.invalid_zip)
    var zip: TextInputEditText? = null

    // State
    private var currentStep = 1
    /**
     * The types committed by Done, kept as two parallel lists of names and ids.
     * onAttachedToRecyclerView copies them into the pending lists each time the sheet opens.
     */
    private val selectedTypeNames = mutableListOf<String?>()
    /**
     * The working choice inside the sheet. toggleType edits it, onBindViewHolder reads it to tick
     * boxes, and Done copies it into the selected lists. Leaving with Cancel discards it on the
     * next open.
     */
    private val pendingTypeNames = mutableListOf<String?>()
    private val selectedTypeIds = mutableListOf<String>()
    private val pendingTypeIds = mutableListOf<String>()
    /**
     * One shared instance that the radio handlers, onImmunizationTypesLoaded and Done update over
     * time. buildImmuneInfo returns this same object, not a copy.
     */
    val immuneInfo = ImmuneInfo()
    private var immunizationTypes: List<ImmunizationType>? = null
    private var helper: ScreenHelper? = null

    var dialog: BottomSheetDialog? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Read only by submitImmunizationRequest: true sends the request, false shows step 2.
     */
    private var submitMode = false
    var cardTransition: StoreCardBinder? = null
    @JvmField var picasso: Picasso? = null
    var tracker: DatePickerFragment? = null
    var validator: Validator? = null
    /**
     * Zero until the first type list arrives, so only the first load preselects the first type.
     */
    private var typeSelectionCount = 0
    var typeAdapter: ImmunizationTypeAdapter? = null
    var weightInputLayout: TextInputLayout? = null
    /**
     * Makes onPersonalInfoEditStarted fire on the first touch of the first-name field only. It is
     * never reset.
     */
    private var firstNameTouched = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (bundle != null) {
            val waitingForResult = bundle.getBoolean(
                "KEY_WAITING_FOR_RESULT",
                false
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onViewReady(view: View, bundle: Bundle?) {
        // Pan mode shifts the window rather than resizing it, which keeps the focused field
        // visible above the keyboard.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        // Each watcher is given the field's TextInputLayout two parents up. Every field listed
        // here must sit inside one, or the cast in addValidationWatcher throws.
        addValidationWatcher(firstName!!)
        addValidationWatcher(lastName!!)
        addValidationWatcher(date!!)
        addValidationWatcher(gender!!)
        addValidationWatcher(phone!!)
        addValidationWatcher(street!!)
        addValidationWatcher(city!!)
        addValidationWatcher(state!!)
        addValidationWatcher(zip!!)
        // These defaults match the initial radio states: the request is for the user, and the
        // weight field stays hidden.
        immuneInfo.setImmunizationSelf(true)
        immuneInfo.setWeightGreater(true)
        validator = Validator(this)
        validator!!.setValidationListener(this)
        // Custom rules are added on top of the annotations. Sequence 10 and 17 place them among
        // the annotation sequences of the other fields.
        validator!!.put(phone, PhoneNumberRule(10))
        validator!!.put(zip, ZipCodeRule(17))
        // Same two-level walk as addValidationWatcher. Yes on the weight radio clears this
        // layout's error.
        val textInputLayout = immunizationWeightEDT!!.parent.parent
        weightInputLayout = textInputLayout as TextInputLayout
        // Returns false so the touch still reaches the field normally (focus, cursor). The
        // listener only adds the one-time presenter notice.
        firstName!!.setOnTouchListener(object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
               if (!firstNameTouched) {
                (getPresenter() as ImmunizationRequestPresenter).onPersonalInfoEditStarted()
              }
            firstNameTouched = true
                return false
            }
        })
    }

    companion object {
        // Takes the two characters that follow the opening parenthesis of the state entry.
        fun extractStateCode(state: String): String {
            // For example, "Ohio (OH)" gives start 5 and substring(6, 8) = "OH". If there is no
            // "(", start is -1 and the first two characters are returned, and a string too short
            // throws.
            val start = state.indexOf("(", 0)
            return state.substring(start + 1, start + 3)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_immunization
    }

    override fun injectComponent(component: AppComponent?) {
        component?.inject(this)
    }

    override fun getMvpView(): MvpView {
        return this
    }


    /**
     * Only a value with exactly 10 characters left after stripping the formatting passes. For
     * example, "(555) 123-4567" becomes "5551234567" and continues to the matches check.
     */
    inner class PhoneNumberRule(sequence: Int) : QuickRule<EditText>(sequence) {
        override fun isValid(editText: EditText): Boolean {
            val phone = editText.text.toString()
            val phoneClean =
                phone.replace(" ", "").replace("(", "").replace(")", "").replace("-", "")
            return phoneClean.length == 10 && (ValidationUtils.matches(
                phone,
                ""
            ))
        }

        override fun getMessage(context: Context): String {
            return context.getString(R.string.invalid_phone_number)
        }
    }

    /**
     * Takes any View but casts it to EditText, so it may only be registered on text fields such as
     * zip.
     */
    inner class ZipCodeRule(sequence: Int) : QuickRule<View>(sequence) {

        override fun isValid(view: View): Boolean {
            val editText = view as EditText
            val phone = editText.text.toString()
            return (ValidationUtils.matches(
                phone,
                ""
            ))
        }

        override fun getMessage(context: Context): String {
            return context.getString(R.string.invalid_zip)
        }
    }

    /**
     * The watcher is built from the TextInputLayout that onValidationFailed later writes errors
     * into, reached the same way.
     */
    fun addValidationWatcher(editText: EditText) {
        editText.addTextChangedListener(
            ErrorClearingTextWatcher(editText.parent.parent as TextInputLayout))
    }

    /**
     * Builds the sheet adapter, which also stores the list in immunizationTypes, then on the first
     * load only preselects the first entry. The list must be non-null and non-empty here, or
     * list!![0] throws.
     */
    override fun onImmunizationTypesLoaded(list: List<ImmunizationType>?) {
        typeAdapter = ImmunizationTypeAdapter(list)
        Rect()
        val typedArray = context!!.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
        val drawable = typedArray.getDrawable(0)
        typedArray.recycle()
        val drawable2 = requireContext().getDrawable(R.drawable.divider_immunization)
        if (typeSelectionCount == 0) {
            immunizationTypeTxt!!.setText(list!![0].name)
            // Seeds both selected and pending names but only the selected id.
            // onAttachedToRecyclerView later copies the selected ids into pending, so the two
            // lists line up again.
            selectedTypeNames.add(list[0].name)
            pendingTypeNames.add(list[0].name)
            selectedTypeIds.add(list[0].id)
            immuneInfo.setVaccinationCode(list[0].id)
            typeSelectionCount++
        }
    }

    /**
     * Rows are read from the fragment's immunizationTypes, not from a field of the adapter. If two
     * adapters exist, both show the list of the last one constructed.
     */
    inner class ImmunizationTypeAdapter(list: List<ImmunizationType>?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class ImmunizationTypeViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_immunization_type, viewGroup, false)) {
            val checkBox: CheckBox
            val linkText: TextView
            val subtitleText: TextView
            val titleText: TextView

            init {
                titleText = itemView.findViewById<TextView>(R.id.immune_title)
                subtitleText = itemView.findViewById<TextView>(R.id.immune_subtitle)
                checkBox = itemView.findViewById<CheckBox>(R.id.immune_checkBox_type)
                linkText = itemView.findViewById<TextView>(R.id.immune_link)
            }
        }


        override fun getItemCount(): Int {
            return immunizationTypes!!.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder =
                viewHolder as ImmunizationTypeViewHolder
            viewHolder.titleText.text = immunizationTypes!![position].name
            viewHolder.subtitleText.text = immunizationTypes!![position].description

            // The box is reset first because holders are recycled, and a reused row would
            // otherwise keep the previous row's tick. The name match ignores case.
            viewHolder.checkBox.isChecked = false
            for (index in 0 until pendingTypeNames.size) {
                if (immunizationTypes!![position].name.equals(pendingTypeNames[index],true))
                    viewHolder.checkBox.isChecked = true
            }

            // The same listener class is used for the row and the link, told apart by the first
            // argument. Each receives this adapter and the holder.
            viewHolder.itemView.setOnClickListener(ImmunizationTypeClickListener(0, this, viewHolder))
            viewHolder.linkText.setOnClickListener(ImmunizationTypeClickListener(1, this, viewHolder))
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ImmunizationTypeViewHolder(LayoutInflater.from(viewGroup.context), viewGroup)
        }

        /** Each opening of the sheet sets the list on a new RecyclerView: the choice starts again from the one Done took over. */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            pendingTypeNames.clear()
            pendingTypeNames.addAll(selectedTypeNames)
            pendingTypeIds.clear()
            pendingTypeIds.addAll(selectedTypeIds)
        }

        init {
            immunizationTypes = list
        }

        /** A row tap checks or unchecks its vaccine in the choice that Done takes over. */
        fun toggleType(holder: ImmunizationTypeViewHolder) {
            // NO_POSITION means the holder is no longer bound to an adapter position, so the tap
            // is ignored instead of indexing the list.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val type = immunizationTypes!![position]
            // The checkbox state is flipped first and then decides whether to add or remove. The
            // pending lists always follow what the box shows.
            holder.checkBox.isChecked = !holder.checkBox.isChecked
            if (holder.checkBox.isChecked) {
                pendingTypeNames.add(type.name)
                pendingTypeIds.add(type.id)
            } else {
                // remove drops only the first equal entry, which matches the single add made per
                // check.
                pendingTypeNames.remove(type.name)
                pendingTypeIds.remove(type.id)
            }
        }

        /**
         * Shows or hides the description text of this row only. The change does not survive
         * rebinding, because onBindViewHolder does not touch visibility.
         */
        fun toggleDescription(holder: ImmunizationTypeViewHolder) {
            holder.subtitleText.visibility =
                if (holder.subtitleText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Only the newly checked button acts, since the unchecked partner also fires with isChecked
     * false.
     */
    @OnCheckedChanged(R.id.immunization_myself_rb, R.id.immunization_others_rb)
    fun immuneTypeRadiobuttonClick(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (compoundButton.id) {

                // Clears any stored personal info and lets updateSubmitButton decide between Next
                // and Submit from the presenter's state.
                R.id.immunization_myself_rb -> {
                    immuneInfo.setImmunizationSelf(true)
                    immuneInfo.setPersonalInfo(null)
                    updateSubmitButton()
                }
                // Forces Next, so the button leads to step 2 for the other person's details.
                R.id.immunization_others_rb -> {
                    immuneInfo.setImmunizationSelf(false)
                    myImmuneSubmitBTN!!.text = getString(R.string.onb_button_next)
                    submitMode = false
                }
            }
        }
    }

    @OnCheckedChanged(R.id.weight_yes_rb, R.id.weight_no_rb)
    fun weightSelectRadiobuttonClick(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (compoundButton.id) {
                // Answering no reveals the weight field, and buildImmuneInfo then sends its text
                // as the weight.
                R.id.weight_no_rb -> {
                    immunizationWeightEDT!!.visibility = View.VISIBLE
                    immunizationWeightTxtInput!!.visibility = View.VISIBLE
                    immuneInfo.setWeightGreater(false)
                }
                // Clears the error and focus before hiding, so a stale error does not reappear
                // when the field is shown again.
                R.id.weight_yes_rb -> {
                    immuneInfo.setWeightGreater(true)
                    weightInputLayout!!.error = null
                    weightInputLayout!!.clearFocus()
                    immunizationWeightEDT!!.visibility = View.GONE
                    immunizationWeightTxtInput!!.visibility = View.GONE
                }
            }
        }
    }


    /**
     * The ENTER and EXIT calls bracket the handling. EXIT runs on both the normal path and the
     * exception path before rethrowing.
     */
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            when (view.id) {
                R.id.immun_cancel_btn -> dialog!!.dismiss()
                R.id.immun_done_btn -> {
                    // Done commits the pending choice even when it is empty. An empty commit is
                    // then reported by the message below and keeps the sheet open.
                    selectedTypeNames.clear()
                    selectedTypeNames.addAll(pendingTypeNames)
                    selectedTypeIds.clear()
                    selectedTypeIds.addAll(pendingTypeIds)

                    // List toString gives "[Flu, Covid]", which becomes "Flu,Covid". An empty list
                    // gives "[]" and then "", which takes the else branch.
                    val vaccineName = selectedTypeNames.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(", ", ",")
                    val vaccineIds = selectedTypeIds.toString()
                        .replace("[", "")
                        .replace("]", "")
                        .replace(", ", ",")
                    // On success the field shows the title-cased names, the comma-joined ids
                    // become the vaccination code, the sheet closes and the presenter is told.
                    if (vaccineName.isNotEmpty()) {
                        immunizationTypeTxt!!.setText(toTitleCase(vaccineName))
                        immuneInfo.setVaccinationCode(vaccineIds)
                        dialog!!.dismiss()
                        (getPresenter() as ImmunizationRequestPresenter).onImmunizationTypesSelected()
                    } else {
                        DialogUtils.showMessage("Please select at least one immunization type.", requireActivity())
                    }
                }
            }
            Callback.onClick_EXIT()
        } catch (th: Throwable) {
            Callback.onClick_EXIT()
            throw th
        }
    }

    /**
     * Each run of letters becomes first letter upper and the rest lower, while commas and other
     * characters stay in place. For example, "flu,HEPATITIS b" becomes "Flu,Hepatitis B".
     */
    fun toTitleCase(vaccineName: String): String {
        val capBuffer = StringBuffer()
        val matcher =
            java.util.regex.Pattern.compile("([a-z])([a-z]*)", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(vaccineName)
        while (matcher.find()) {
            matcher.appendReplacement(
                capBuffer,
                matcher.group(1)!!.uppercase() + matcher.group(2)!!.lowercase()
            )
        }
        // appendTail adds whatever follows the last letter run, such as a trailing comma or digit.
        return matcher.appendTail(capBuffer).toString()
    }

    /**
     * Fills in the last fields of the shared immuneInfo just before sending, so the weight and
     * store reflect the screen at that moment.
     */
    fun buildImmuneInfo():ImmuneInfo  {
        // The weight is taken only when the field is shown (weight radio answered no). Otherwise
        // it is sent as empty text.
        if (immunizationWeightEDT!!.visibility == View.VISIBLE) {
            immuneInfo.setWeight(immunizationWeightEDT!!.text.toString())
        } else {
            immuneInfo.setWeight("")
        }
        // selectedStore is the global that onStoreSelected sets. Without a store, the previous
        // store number on immuneInfo is kept.
        if (RAApplication.selectedStore != null) {
            immuneInfo.setStoreNumber(RAApplication.selectedStore!!.storeNumber)
        }
        return immuneInfo
    }

    /**
     * The handler for the main button. Its meaning depends on submitMode, as last set by
     * updateSubmitButton or the radio handlers.
     */
    fun submitImmunizationRequest() {
        try {
            if (submitMode) {
                KeyboardUtils.hideKeyboard(activity)
                (getPresenter() as ImmunizationRequestPresenter).submit(buildImmuneInfo())
            } else {
                showStep(2, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * DatePicker months count from 0, so picking March arrives as 2 and is formatted as 3.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        var actualmon: Int
        actualmon = month + 1
        date!!.setText(DateUtils.formatDate(year, actualmon, day))
    }
    override fun onBackRequested(): Boolean {
        return handleBackPress()
    }

    /**
     * Step 2 goes back to step 1 with the back animation. Step 1 or below asks to leave. Both
     * return false, and true is returned only when currentStep is above 2.
     */
    fun handleBackPress(): Boolean {
        KeyboardUtils.hideKeyboard(activity)
        val step = currentStep
        if (step == 2) {
            showStep(step - 1, true)
            return false
        }
        if (step <= 1) {
            showExitConfirmation()
            return false
        }
        return true
    }

    /**
     * Confirming finishes this screen through the navigator with result code -1 and an empty
     * bundle. Dismissing does nothing, so the user stays on step 1.
     */
    fun showExitConfirmation() {
        val string = resources.getString(R.string.exit_registration_title)
        val message = resources.getString(R.string.exit_immunization_desc)
        val activity = requireActivity()
        DialogUtils.showConfirmDialog(string, message, activity,
            object : DialogUtils.DialogInteractionListener{
                override fun onPositive() {
                    val navigator = getNavigator()
                    if (navigator != null) {
                        navigator.finishWithResult(-1, Bundle.EMPTY)
                    }
                }

                override fun onNegative() {
                }
            }, null, R.string.startup_ok, R.string.dismiss)
    }

    /**
     * Only the item with that id is routed to handleBackPress. Every other menu item goes to the
     * default handling.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != 16908332) {
            return super.onOptionsItemSelected(menuItem)
        }
        return handleBackPress()
    }

    /**
     * The isAdded check skips back handling once the fragment is detached, since handleBackPress
     * uses the activity and resources.
     */
    override fun onNavigateBack() {
        if (isAdded) {
            handleBackPress()
        }
    }

    /**
     * The number is put into a DIAL intent, which opens a dialer without placing the call.
     */
    override fun dialPhoneNumber(str: String?) {
        var dialPhoneIntent = Intent("android.intent.action.DIAL")
        dialPhoneIntent.data = Uri.parse("" + str)
        // If no app can handle the intent, the user gets an alert with the number instead of
        // startActivity failing.
        if (dialPhoneIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(dialPhoneIntent)
            return
        }
        val context: Context? = activity
        AlertDialog.Builder(context!!)
            .setMessage(getString(R.string.phone_error, str))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Shows the chosen store on the step 1 card and makes it the global selection that
     * buildImmuneInfo reads.
     */
    override fun onStoreSelected(storeCard: StoreCardModel, backgroundColor: StoreCardStyle, isSelected: Boolean) {
        // A selected store card is shown collapsed, read-only and not selectable.
        if (isSelected) {
            storeCard.expanded = false
            storeCard.editable = false

            storeCard.selectable = false
        }
        // The card's store must be non-null. It is swapped for the presenter's resolved version
        // before binding and before being stored globally.
        storeCard.store = (getPresenter() as ImmunizationRequestPresenter).resolveStore(storeCard.store!!)

        // The card is bound only when picasso was injected. The card view is still made visible
        // either way.
        if (picasso != null) {
            cardTransition = StoreCardBinder(
                storeCard,
                backgroundColor,
                picasso!!,
                null
            )
            cardTransition!!.bind(StoreCardBinder.ViewHolder(cardStore))
        }
        cardStore?.visibility = View.VISIBLE
        change_store?.visibility = View.GONE
        RAApplication.selectedStore = storeCard.store
    }

    /**
     * Restores the step the user was on, then recomputes the button. A request for someone else
     * always shows Next, so step 2 cannot be skipped.
     */
    override fun onResume() {
        super.onResume()
        showStep(currentStep, false)
        updateSubmitButton()
        if (!immuneInfo.getImmunizationSelf()) {
            myImmuneSubmitBTN!!.text = getString(R.string.onb_button_next)
            submitMode = false
        }
    }

    /**
     * Submit appears only when the presenter reports a store selected and no personal info
     * required. Either missing condition gives Next. With no presenter, nothing changes.
     */
    override fun updateSubmitButton() {
        try {
            if (getPresenter() != null) {
                if (!(getPresenter() as ImmunizationRequestPresenter).isStoreSelected()) {
                    myImmuneSubmitBTN!!.text = getString(R.string.onb_button_next)
                    submitMode = false
                } else if ((getPresenter() as ImmunizationRequestPresenter).isPersonalInfoRequired()) {
                    myImmuneSubmitBTN!!.text = getString(R.string.onb_button_next)
                    submitMode = false
                } else {
                    myImmuneSubmitBTN!!.text = getString(R.string.txt_button_submit)
                    submitMode = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the validator when every rule passes. It copies the step 2 fields into a
     * PersonalInfo and hands it to the presenter together with the built immuneInfo.
     */
    override fun onValidationSucceeded() {
        KeyboardUtils.hideKeyboard(activity)
        val presenter = getPresenter() as ImmunizationRequestPresenter
        val buildImmuneInfo = buildImmuneInfo()
        val personalInfo = PersonalInfo()
        personalInfo.setFirstName(firstName!!.text.toString())
        personalInfo.setLastName(lastName!!.text.toString())
        personalInfo.setDob(date!!.text.toString())
        personalInfo.setGender(
            if (gender!!.text.toString().equals("Male", ignoreCase = true)) "" else if (gender!!.text.toString().equals(
                    "Female",
                    ignoreCase = true
                )
            ) "" else ""
        )
        personalInfo.setPhone(phone!!.text.toString())
        personalInfo.setAddress(street!!.text.toString())
        personalInfo.setCity(city!!.text.toString())
        // The displayed state text is cut to its two-letter code by extractStateCode, for example
        // "Ohio (OH)" becomes "OH".
        val stateCode = state!!.text.toString()

        personalInfo.setState(extractStateCode(stateCode))
        personalInfo.setZip(zip!!.text.toString())
        val strDob = date!!.text.toString()
        // The date of birth is first stored as shown and is replaced with the server format only
        // if parsing succeeds. On ParseException the displayed text is sent.
        try {
            personalInfo.setDob(DateUtils.toServerDate(DateUtils.parseDate(strDob)))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        presenter.submitWithPersonalInfo(buildImmuneInfo, personalInfo)
    }

    /**
     * Each failing view shows only the message of its first failed rule, placed on its
     * TextInputLayout two parents up. Views that are not EditTexts get no error shown.
     */
    override fun onValidationFailed(list: List<ValidationError>) {
        for (next in list) {
            val editText = next.view
            val outletsValidationError =
                (next.failedRules.get(0) as Rule<*>).getMessage(context)
            if (editText is EditText) {
                (editText.parent.parent as TextInputLayout).error = outletsValidationError
            }
        }
    }

    override fun setUpViews() {

    }

    /**
     * Records the step first, so back handling and onResume see the new value even when a step
     * other than 1 or 2 changes no views.
     */
    fun showStep(step: Int, isBack: Boolean) {
        currentStep = step
        KeyboardUtils.hideKeyboard(activity)
        // Step 2 swaps the containers. Going forward slides details out and personal info in,
        // while going back only slides personal info in from the left.
        if (step != 1) {
            if (step == 2) {
                myImmuneDetailsContainer!!.visibility = View.GONE
                myImmunePersonalContainer!!.visibility = View.VISIBLE
                if (isBack) {
                    SlideAnimator.slideInFromLeft(requireContext(), myImmunePersonalContainer!!)
                    return
                } else {
                    SlideAnimator.slideOutToLeft(requireContext(), myImmuneDetailsContainer!!)
                    SlideAnimator.slideInFromRight(requireContext(), myImmunePersonalContainer!!)
                    return
                }
            } else {
                // Any step other than 1 or 2 only updates currentStep and hides the keyboard.
                return
            }
        }
        // Step 1 recomputes the button, animates only when coming back, and always tells the
        // presenter that the details step is shown.
        myImmuneDetailsContainer!!.visibility = View.VISIBLE
        myImmunePersonalContainer!!.visibility = View.GONE
        updateSubmitButton()
        if (isBack) {
            SlideAnimator.slideInFromLeft(requireContext(), myImmuneDetailsContainer!!)
            SlideAnimator.slideOutToRight(requireContext(), myImmunePersonalContainer!!)
            // Coming back for someone else keeps Next, overriding what updateSubmitButton chose.
            if (!immuneInfo.getImmunizationSelf()) {
                myImmuneSubmitBTN!!.text = getString(R.string.onb_button_next)
                submitMode = false
            }
        }
        (getPresenter() as ImmunizationRequestPresenter).onDetailsStepShown()
    }

    /**
     * Dismisses the loading dialog if it is showing, so it does not stay up while the screen is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        try {
            val shownDialog = loadingDialog
            if (shownDialog != null && shownDialog.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Request codes match the openForResult calls below: 102 is location access and 103 is the
     * local store picker. A result of -1 goes to onResultOk, and any other code is ignored.
     */
    override fun onNavigationResult(requestCode: Int, resultCode: Int, bundle: Bundle) {
        if (requestCode == 102) {
            if (resultCode == -1) {
                (getPresenter() as ImmunizationRequestPresenter).onResultOk(bundle)
                return
            }
            DebugLog.log("got result for REQUESt_LOCATION")
            (getPresenter() as ImmunizationRequestPresenter).onLocationAccessResult(bundle)
        } else if (requestCode == 103) {
            if (resultCode == -1) {
                (getPresenter() as ImmunizationRequestPresenter).onResultOk(bundle)
            } else {
                DebugLog.log("")
                (getPresenter() as ImmunizationRequestPresenter).onLocalStoreResult(bundle)
            }
        }
    }

    /**
     * The bundle must be non-null whenever a navigator exists, or the !! throws.
     */
    override fun openLocalStore(bundle: Bundle?) {
        DebugLog.log("open local store for result")
        val navigator = getNavigator()
        if (navigator != null) {
            navigator.openForResult(103, LocalStoreFragment::class.java, bundle!!)
        }
        try {
            if (helper != null) {
                checkNotNull(helper)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens location access under code 102, whose result returns through onNavigationResult. The
     * bundle must be non-null when a navigator exists.
     */
    override fun openLocationAccess(bundle: Bundle?) {
        DebugLog.log("open location access for result")
        val navigator = getNavigator()
        if (navigator != null) {
            navigator.openForResult(102, LocationAccessFragment::class.java, bundle!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_home, menu)
        val findItem = menu.findItem(R.id.home_cart)
        val cartView = findItem.getActionView()
        val counterTextView = cartView.findViewById(R.id.cart_badge) as TextView
        // The badge shows the global cart count and is hidden when the count is zero.
        if (RAApplication.cartCount != 0) {
            counterTextView.visibility =View.VISIBLE
            counterTextView.text= "" + RAApplication.cartCount
        } else {
            counterTextView.visibility = View.GONE
        }
        // Tapping the cart casts the host activity to MainActivity and opens the cart, with ENTER
        // and EXIT bracketing the click as in onClick.
        cartView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                Callback.onClick_ENTER(view)
                try {
                    val mainActivity = activity as MainActivity?
                    mainActivity!!.openCart()
                    Callback.onClick_EXIT()
                } catch (th: Throwable) {
                    Callback.onClick_EXIT()
                    throw th
                }
            }
        })
    }

}
