/*
 * Binds the immunization request screen's views from the inflated layout into fields of an
 * RxImmunizationRequestFragment and wires their clicks and checked changes to fragment, presenter
 * or dialog logic. The constructor finds each view, stores it on the target, and for clickable
 * views also keeps it in a field here so unbind can detach the listener later. Click handlers read
 * and write shared fragment state (typeAdapter, dialog, bottomSheetBehavior, tracker,
 * cardTransition, immuneInfo) that other fragment code also sets. The string arrays loaded at the
 * end give the fragment its state and gender lists. unbind must be called once, after the
 * constructor; a second call throws.
 */
package com.eldenex.android.pharmacy

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter
import app.rewards.conversion.DatePickerFragment
import app.base.ui.pharmacy.GenderSelectListener
import app.base.ui.pharmacy.StateSelectListener
import app.base.ui.pharmacy.StoreErrorListener
import com.eldenex.android.util.KeyboardUtils
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.eldenex.android.R

class RxImmunizationRequestFragment_ViewBinding(
        target: RxImmunizationRequestFragment,
        source: View
) : Unbinder {
    /**
     * Nullable so unbind can tell a first call from a repeated one: it becomes null on the first
     * unbind and stays null.
     */
    var target: RxImmunizationRequestFragment?

    var immunizationTypeView: View?

    var immuneSubmitView: View?

    var changeStoreView: View?

    var dateView: View?

    var stateView: View?

    var genderView: View?

    var weightYesView: View?

    var weightNoView: View?

    var myselfView: View?

    var othersView: View?

    var personalSubmitView: View?

    var immuneCancelView: View?

    var personalCancelView: View?

    init {
        // Set before any lookup so the binding holds the fragment reference for unbind even though
        // the listeners below close over the constructor parameter directly.
        this.target = target
        // findRequiredView throws if the id is absent from the layout, using the description
        // string in its message; castView then checks the view's type against the requested class.
        val typeTxt: View = Utils.findRequiredView(source, R.id.immunization_type_txt, 
                           "method" +
                            " 'onImmuneTypeSelectClick'")
        target.immunizationTypeTxt = (Utils.castView(typeTxt, R.id.immunization_type_txt, 
                        "field 'immunizationTypeTxt'", AppCompatEditText::class.java))
        this.immunizationTypeView = typeTxt
        // Butterknife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // click's reset is still pending, so a quick double tap runs doClick once.
        typeTxt.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // With no adapter yet the else branch asks the presenter to load the types; with
                // an adapter that has zero items nothing happens at all.
                if (target.typeAdapter != null) {
                    if (target.typeAdapter!!.itemCount > 0) {
                        // Inflated with a null parent because the BottomSheetDialog becomes the
                        // parent once setContentView is called.
                        val contentView = target.layoutInflater.inflate(R.layout.layout_bottom_sheet_immunization, null)
                        val recyclerView: RecyclerView = contentView.
                                        findViewById(R.id.immunization_recycler_view)
                        val cancelBtn = contentView.
                                                findViewById<TextView>(R.id.immun_cancel_btn)
                        val doneBtn = contentView.
                                            findViewById<TextView>(R.id.immun_done_btn)
                        recyclerView.setLayoutManager(LinearLayoutManager(target.context))
                        // The value 1 matches the VERTICAL orientation constant, giving a divider
                        // between rows of the vertical list.
                        val simpleItemDecoration = DividerItemDecoration(target.context, 1)
                        val context: Context = target.requireContext()
                        val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_immunization)
                        // getDrawable can return null; without a drawable the decoration keeps its
                        // default divider.
                        if (drawable != null) {
                            simpleItemDecoration.setDrawable(drawable)
                        }
                        recyclerView.addItemDecoration(simpleItemDecoration)
                        recyclerView.setAdapter(target.typeAdapter)
                        // Returns when a sheet is already on screen, so a second click never
                        // stacks another dialog; the inflated content is then simply dropped.
                        if (target.dialog != null && target.dialog!!.isShowing) {
                            return
                        }
                        // The new dialog replaces target.dialog, so later checks of isShowing look
                        // at this sheet.
                        target.dialog = BottomSheetDialog(target.requireContext())
                        target.dialog!!.setContentView(contentView)
                        val rr: LinearLayout = contentView.findViewById(R.id.root)
                        // The cast needs root's parent in the layout to be a RelativeLayout; any
                        // other parent type makes this line throw ClassCastException.
                        val param = rr.
                                layoutParams as RelativeLayout.LayoutParams
                        // Uses the whole device screen height in pixels; on a 1920 px tall display
                        // root becomes 1920 px tall, so the list can fill the sheet.
                        param.height = Resources.
                                        getSystem().displayMetrics.heightPixels
                        rr.setLayoutParams(param)
                        target.dialog!!.show()
                        // The content view's parent exists only after setContentView;
                        // BottomSheetBehavior.from throws IllegalArgumentException if that parent
                        // carries no bottom sheet behavior.
                        target.bottomSheetBehavior = BottomSheetBehavior.from(contentView.
                                                                    getParent() as View)
                        // Expanding right away opens the sheet at full height instead of its
                        // collapsed peek height.
                        target.
                                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                        // Both buttons pass the fragment itself as the click listener, so the
                        // fragment decides by view id what cancel and done do.
                        cancelBtn.setOnClickListener(target)
                        doneBtn.setOnClickListener(target)
                    }
                } else {
                   (target.getPresenter() as ImmunizationRequestPresenter).loadImmunizationTypes()
                }
            }
        
        })
        // Optional lookups return null when the layout lacks the id, so these fragment fields may
        // stay null.
        target.myImmuneDetailsContainer = Utils.findOptionalViewAsType(source, 
                        R.id.immunization_details_layout, "field 'myImmuneDetailsContainer'", 
                        RelativeLayout::class.java)
        target.myImmunePersonalContainer = 
                        Utils.findOptionalViewAsType(source, 
                        R.id.immunization_personal_info_layout, "field 'myImmunePersonalContainer'", 
                        RelativeLayout::class.java)
        val submitView: View = Utils.findRequiredView(source, R.id.fragment_immunization_submit_BTN, 
                        "method 'immuneSubmitButtonClick'")
        target.myImmuneSubmitBTN = (Utils.castView(submitView, 
                        R.id.fragment_immunization_submit_BTN, "field 'myImmuneSubmitBTN'", 
                        TextView::class.java))
        this.immuneSubmitView = submitView
        submitView.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // A non-null cardTransition together with a weight-exempt immunization submits at
                // once, skipping the weight checks.
                if (target.cardTransition != null && target.immuneInfo.isWeightExempt()) {
                    target.submitImmunizationRequest()
                } else {
                    // Throws NullPointerException if the weight field was not found in the layout;
                    // toFloat below throws NumberFormatException for text that is not a number.
                    val weight = target.immunizationWeightEDT!!.getText().toString()
                    // A non-exempt entry fails when the weight is empty or above 110; "120" gives
                    // 120.0 > 110 and shows the error, while "110" passes.
                    if (!target.immuneInfo.isWeightExempt() && weight.isNotEmpty() && weight.toFloat() > 110 ||
                                    !target.immuneInfo.isWeightExempt() && weight.isEmpty()) {
                        target.weightInputLayout!!.error = target.getString(R.string.immunization_weight_constraint)
                    } else if (target.cardTransition != null && !target.immuneInfo.isWeightExempt()) {
                        // Visibility 0 is View.VISIBLE; a hidden or gone weight field means the
                        // click does nothing here.
                        if (target.immunizationWeightEDT!!.getVisibility() == 0) {
                            target.weightInputLayout!!.error = null
                            target.weightInputLayout!!.clearFocus()
                            target.submitImmunizationRequest()
                        }
                    } else {
                        // Reached whenever cardTransition is null and the weight check passed,
                        // including exempt entries; the dialog's OK button is handled by
                        // StoreErrorListener.
                        val listener = StoreErrorListener(target)
                        AlertDialog.Builder(target.activity).
                                setTitle(R.string.rx_select_store).setMessage(
                                            R.string.rx_immun_select_store_error).
                                        setPositiveButton(android.R.string.ok, listener).show()
                    }
                }
            }
        
        })
        val weight_RadioGroup: RadioGroup? = Utils.findOptionalViewAsType(source, 
                                    R.id.weight_radioGroup, 
                        "field 'weight_RadioGroup'", RadioGroup::class.java)
        // Optional, like the weight edit text below; the submit handler relies on
        // immunizationWeightEDT with !!.
        target.immunizationWeightTxtInput = Utils.findOptionalViewAsType(source, 
                        R.id.immunization_weight_TxtInput, "field 'immunizationWeightTxtInput'", 
                        TextInputLayout::class.java)
        target.immunizationWeightEDT = Utils.findOptionalViewAsType(source, 
                        R.id.immunization_weight_EDT, "field 'immunizationWeightEDT'", 
                        TextInputEditText::class.java)
        target.cardStore = 
                        source.findViewById(R.id.rx_card_store)
        source.findViewById<View>(R.id.sticky_footer_layout)
        val changeStoreBtn: View = Utils.findRequiredView(source, R.id.change_store_btn, "method 'onchangeStoreClick'")
        target.change_store = Utils.castView(changeStoreBtn, R.id.change_store_btn, "field 'change_store'", 
                        Button::class.java)
        this.changeStoreView = changeStoreBtn
        // Store changes go straight to the presenter; this binding does not refresh any fields
        // itself.
        changeStoreBtn.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                (target.getPresenter() as ImmunizationRequestPresenter).changeStore()
            }
        
        })
        target.firstName = Utils.
                        findOptionalViewAsType(source, R.id.immunization_first_name_EDT, 
                        "field 'firstName'", TextInputEditText::class.java)
        target.lastName = Utils.
                        findOptionalViewAsType(source, R.id.immunization_last_name_EDT, 
                        "field 'lastName'", TextInputEditText::class.java)
        // Required because a click listener is attached; the other text fields without listeners
        // are optional.
        val dobEdit: View = Utils.findRequiredView(source, R.id.immunization_dob_EDT, "method 'onDateClicked'")
        target.date = Utils.castView(dobEdit, R.id.immunization_dob_EDT, "field 'date'", 
                        TextInputEditText::class.java)
        this.dateView = dobEdit
        dobEdit.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // Hides the soft keyboard first so it does not cover the date picker.
                KeyboardUtils.hideKeyboard(target.requireActivity())
                // The picker is created once and kept in tracker, so later clicks show the same
                // instance.
                if (target.tracker == null) {
                    val fm = target.childFragmentManager
                    val ft = fm.beginTransaction()
                    // Any fragment left under the picker tag in the child manager is removed
                    // before a new picker is created; the transaction also goes on the back stack.
                    val fragment = target.childFragmentManager.
                                        findFragmentByTag(DatePickerFragment.TAG)
                    if (fragment != null) {
                        ft.remove(fragment)
                    }
                    ft.addToBackStack(null)
                    ft.commit()
                    target.tracker = DatePickerFragment.newInstance(target)
                }
                // showing a dialog fragment needs an attached fragment; parentFragmentManager
                // throws IllegalStateException when the fragment has no manager.
                if (target.isAdded) {
                    val tracker = target.tracker
                    if (tracker != null) {
                        tracker.show(target.parentFragmentManager, DatePickerFragment.TAG)
                    }
                }
            }
        
        })
        target.phone = Utils.
                        findOptionalViewAsType(source, R.id.immunization_phone_EDT, 
                        "field 'phone'", TextInputEditText::class.java)
        target.street = Utils.
                        findOptionalViewAsType(source, R.id.immunization_address_EDT, 
                        "field 'street'", TextInputEditText::class.java)
        target.city = Utils.
                        findOptionalViewAsType(source, R.id.immunization_city_EDT, 
                        "field 'city'", TextInputEditText::class.java)
        val stateEdit: View = Utils.findRequiredView(source, R.id.immunization_state_EDT, "method 'onStateClick'")
        target.state = Utils.castView(stateEdit, R.id.immunization_state_EDT, "field 'state'", 
                        TextInputEditText::class.java)
        this.stateView = stateEdit
        stateEdit.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                val builder = AlertDialog.Builder(target.context)
                // The list items come from the us_state_list array; StateSelectListener handles
                // the chosen index.
                builder.setItems(R.array.us_state_list, StateSelectListener(target)).show()
            }
        
        })
        target.zip = Utils.
                        findOptionalViewAsType(source, R.id.immunization_zip_EDT, "field 'zip'", 
                        TextInputEditText::class.java)
        val genderEdit: View = Utils.findRequiredView(source, R.id.immunization_gender_EDT, "method 'onGenderClick'")
        target.gender = Utils.castView(genderEdit, R.id.immunization_gender_EDT, "field 'gender'", 
                        TextInputEditText::class.java)
        this.genderView = genderEdit
        genderEdit.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                val builder = AlertDialog.Builder(target.context)
                // Shows the gender_list array; GenderSelectListener handles the chosen item.
                builder.setItems(R.array.gender_list, GenderSelectListener(target)).show()
            }
        
        })
        // findRequiredView returns a plain View, so the cast to CompoundButton throws
        // ClassCastException if the id points at another widget type.
        val weightYesButton: CompoundButton = (Utils.
                            findRequiredView(source, R.id.weight_yes_rb, 
                        "method 'weightSelectRadiobuttonClick'") as CompoundButton)
        this.weightYesView = weightYesButton
        (weightYesButton as CompoundButton).
        setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            
            // Fires on every checked-state change, including unchecking, so the fragment receives
            // isChecked to tell the two apart.
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                
                target.weightSelectRadiobuttonClick(button, isChecked)
            }
        
        })
        val weightNoButton: CompoundButton = (Utils.findRequiredView(source, R.id.weight_no_rb, 
                            "method 'weightSelectRadiobuttonClick'") as CompoundButton)
        this.weightNoView = weightNoButton
        (weightNoButton as CompoundButton).
        setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                
                target.weightSelectRadiobuttonClick(button, isChecked)
            }
        
        })
        // The myself and others buttons share one fragment handler, as the two weight buttons do.
        val myselfButton: CompoundButton = (Utils.
                            findRequiredView(source, R.id.immunization_myself_rb, 
                        "method 'immuneTypeRadiobuttonClick'") as CompoundButton)
        this.myselfView = myselfButton
        (myselfButton as CompoundButton).
        setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                
                target.immuneTypeRadiobuttonClick(button, isChecked)
            }
        
        })
        val othersButton: CompoundButton = (Utils.
                            findRequiredView(source, R.id.immunization_others_rb, 
                        "method 'immuneTypeRadiobuttonClick'") as CompoundButton)
        this.othersView = othersButton
        (othersButton as CompoundButton).
        setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                
                target.immuneTypeRadiobuttonClick(button, isChecked)
            }
        
        })
        val personalSubmitBtn: View = Utils.findRequiredView(source, R.id.fragment_personal_submit_BTN, 
                        "method 'onPersonalSubmitClick'")
        this.personalSubmitView = personalSubmitBtn
        personalSubmitBtn.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // Throws NullPointerException if the fragment has not created its validator before
                // this click.
                target.validator!!.validate()
                KeyboardUtils.hideKeyboard(target.requireActivity())
            }
        
        })
        val immuneCancelBtn: View = Utils.findRequiredView(source, R.id.fragment_immunization_cancel_BTN, 
                        "method 'immuneCancelButtonClick'")
        this.immuneCancelView = immuneCancelBtn
        immuneCancelBtn.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                // Both cancel buttons lead to the same exit confirmation.
                target.showExitConfirmation()
            }
        
        })
        val personalCancelBtn: View = Utils.findRequiredView(source, R.id.fragment_personal_cancel_BTN, 
                        "method 'personalCancelButtonClick'")
        this.personalCancelView = personalCancelBtn
        personalCancelBtn.setOnClickListener( object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.showExitConfirmation()
            }
        
        })
        // Resources come from the layout's context, so values follow that context's configuration,
        // for example the is_tablet flag.
        val context: Context = source.context
        val res: Resources = context.getResources()
        // Loads the display lists the fragment uses to map selected indexes back to state and
        // gender text.
        target.states = res.getStringArray(R.array.us_state_list)
        val statesLiteValue: Array<String> = res.
                        getStringArray(R.array.us_state_value_list)
        target.gender_list = res.getStringArray(R.array.gender_list)
        val isTablet: Boolean = res.getBoolean(R.bool.is_tablet)
        val pixels: Int = res.getDimensionPixelSize(R.dimen.space_low)
    }

    /**
     * Throws on a second call because target is already null; otherwise clears fragment fields and
     * listeners so the views no longer reference the fragment.
     */
    override fun unbind() {
        val target: RxImmunizationRequestFragment? = this.target
        if (target == null) {
            throw IllegalStateException("Bindings already cleared.")
        } else {
            // Cleared before the rest, so a call that fails partway still counts as unbound.
            this.target = null
            target.immunizationTypeTxt = null
            target.myImmuneDetailsContainer = null
            target.myImmunePersonalContainer = null
            target.myImmuneSubmitBTN = null
            target.immunizationWeightTxtInput = null
            target.immunizationWeightEDT = null
            target.cardStore = null
            target.change_store = null
            target.firstName = null
            target.lastName = null
            target.date = null
            target.phone = null
            target.street = null
            target.city = null
            target.state = null
            target.zip = null
            target.gender = null
            // Each stored view is required, so its !! holds after a completed constructor; the
            // listener is removed before the reference is dropped.
            this.immunizationTypeView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.immunizationTypeView = null
            this.immuneSubmitView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.immuneSubmitView = null
            this.changeStoreView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.changeStoreView = null
            this.dateView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.dateView = null
            this.stateView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.stateView = null
            this.genderView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.genderView = null
            (this.weightYesView as CompoundButton).
            setOnCheckedChangeListener(null as CompoundButton.
                                        OnCheckedChangeListener?)
            this.weightYesView = null
            (this.weightNoView as CompoundButton).
            setOnCheckedChangeListener(null as CompoundButton.
                                        OnCheckedChangeListener?)
            this.weightNoView = null
            (this.myselfView as CompoundButton).
            setOnCheckedChangeListener(null as CompoundButton.
                                        OnCheckedChangeListener?)
            this.myselfView = null
            (this.othersView as CompoundButton).
            setOnCheckedChangeListener(null as CompoundButton.
                                        OnCheckedChangeListener?)
            this.othersView = null
            this.personalSubmitView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.personalSubmitView = null
            this.immuneCancelView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.immuneCancelView = null
            this.personalCancelView!!.setOnClickListener(null as DebouncingOnClickListener?)
            this.personalCancelView = null
        }
    }
}
