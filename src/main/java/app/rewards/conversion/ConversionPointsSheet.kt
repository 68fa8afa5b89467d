/*
 * A bottom sheet where the user chooses a number of reward points to convert, with labels for the
 * points to convert, the remaining points and the equivalent bonus cash. onCreateView inflates the
 * layout and builds a BonusCashBinding by hand, failing fast if an expected child is missing.
 * onViewCreated fills the labels from the reward_points argument and attaches listeners that
 * receive this sheet. All parsing and span styling goes through the host. Every host call is
 * null-safe, so if no host is set the styled labels are simply set to null.
 */
package app.rewards.conversion

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.BonusCashBinding
import app.formatting.CurrencyFormatter
import app.messages.SubmitClickListener
import app.preferences.SessionStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eldenex.android.R
import com.eldenex.android.rewards.LoyaltyButton

class ConversionPointsSheet():BottomSheetDialogFragment(){
    /**
     * The contract the owner must supply. Inside this class, only parsePoints, spanPointsText and
     * spanBonusCashText are called.
     */
    interface ConversionPointsHost{
        fun parsePoints(text:String):Int

        fun roundedPoints(points:Int):Int

        fun cashValueOf(points:Int):Double

        /**
         * The callers here pass the formatted string's length as points, not a point count.
         */
        fun spanPointsText(points:Int ,text:String):SpannableString

        fun spanBonusCashText(points:Int,text:String):SpannableString

        fun parseAmount(text:String):Int

        fun updateSummary(points:Int)

        fun pointsRequiredFor(points:Int):Int
    }
    @JvmField var host:ConversionPointsHost?=null
    /**
     * Read from the reward_points argument in onViewCreated; it is 0 when the arguments or the key
     * are missing.
     */
    @JvmField var rewardPoints=0
    /**
     * Created in onCreateView and cleared in onDestroyView, so any code running outside that
     * window must tolerate null.
     */
    @JvmField var binding:BonusCashBinding?=null
    override fun onCreateDialog(savedInstanceState:Bundle?):Dialog{
        val dialog=BottomSheetDialog(requireContext())
        val view=binding?.rootLayout
        // Content is set here only if a binding already exists. LayoutParams(-1,-2) means
        // MATCH_PARENT width and WRAP_CONTENT height.
        if(view!=null)dialog.setContentView(view,ViewGroup.LayoutParams(-1,-2))
        dialog.setOnShowListener(BottomSheetShowListener())
        return dialog
    }

    override fun onViewCreated(view:View,savedInstanceState:Bundle?){
        rewardPoints=arguments?.getInt("reward_points")?:0
        val pts=CurrencyFormatter.formatPoints(rewardPoints)
        // The span gets pts.length; for example, a formatted "1,250" passes 5.
        binding?.myPointsText?.text=host?.spanPointsText(pts.length,getString(R.string.my_rewards_points,pts))
        // The starting state is nothing converted and the whole formatted balance remaining.
        updateLabels("0",pts)
        // The cash equivalent starts at zero because nothing is selected yet.
        val cash=CurrencyFormatter.formatAmount(0.0)
        binding?.equatesText?.text=host?.spanBonusCashText(cash.length,getString(R.string.equates_bonus_cash,cash))

        // Moves the cursor to the end of the field's current text.
        binding?.editText?.apply{setSelection(text.length)}

        // Convert and minus start disabled, matching the zero conversion shown in the labels.
        binding?.convertButton?.setBonusCashButtonSate(SessionStatus.INACTIVE)
        binding?.minusButton?.isEnabled=false
        binding?.minusButton?.setBackgroundResource(R.drawable.ic_minus_disabled)
        // The watcher is attached only after the initial labels and button states are set.
        binding?.editText?.addTextChangedListener(BonusCashTextWatcher(this))

        binding?.closeImage?.setOnClickListener(NavClickListener(this,0))

        // Minus and plus get their click listeners whatever the field holds when the view is
        // created.
        binding?.minusButton?.setOnClickListener(TransferClickListener(this,0))
        binding?.plusButton?.setOnClickListener(RefillClickListener(this,0))

        binding?.convertButton?.setOnClickListener(SubmitClickListener(this,1))

        binding?.checkBox?.setOnCheckedChangeListener(QuantityCheckedListener(this))
    }

    /**
     * Rewrites both point labels. Each span receives the length of its own value string; for
     * example, converted "0" passes 1.
     */
    fun updateLabels(converted:String,remaining:String){
        binding?.convertLabel?.text=host?.spanPointsText(converted.length,getString(R.string.label_convert,converted))
        binding?.remainingText?.text=host?.spanPointsText(remaining.length,getString(R.string.label_remaining,remaining))
    }

    /**
     * Each required child is looked up by id. A missing one throws NullPointerException naming its
     * resource, so a layout mismatch fails here rather than later.
     */
    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View?{
        val root=inflater.inflate(R.layout.fragment_bottomsheet_conversion_points,container,false)
        val btn_convert_bonus_pt=ViewBindings.findChildViewById<LoyaltyButton>(root,R.id.btn_convert_bonus_pt)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.btn_convert_bonus_pt))
        val checkbox_maximum_amount=ViewBindings.findChildViewById<CheckBox>(root,R.id.checkbox_maximum_amount)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.checkbox_maximum_amount))
        val edit_text_value=ViewBindings.findChildViewById<EditText>(root,R.id.edit_text_value)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.edit_text_value))
        val btn_minus=ViewBindings.findChildViewById<ImageButton>(root,R.id.img_button_minus)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.img_button_minus))
        val btn_plus=ViewBindings.findChildViewById<ImageButton>(root,R.id.img_button_plus)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.img_button_plus))
        val img_view_close=ViewBindings.findChildViewById<ImageView>(root,R.id.img_view_close)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.img_view_close))
        val ll_adjust_value=ViewBindings.findChildViewById<LinearLayout>(root,R.id.ll_adjust_value)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.ll_adjust_value))
        val ll_points=ViewBindings.findChildViewById<LinearLayout>(root,R.id.ll_points)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.ll_points))
        val txt_view_convert=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_convert)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_convert))
        val txt_view_equates=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_equates)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_equates))
        val txt_view_expiry=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_expiry)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_expiry))
        val txt_view_hint=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_hint)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_hint))
        val txt_view_my_pt=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_my_points)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_my_points))
        val txt_view_remaining=ViewBindings.findChildViewById<TextView>(root,R.id.text_view_remaining)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.text_view_remaining))
        val txt_view_convert_points=ViewBindings.findChildViewById<TextView>(root,R.id.txt_view_convert_points)?:throw NullPointerException("Missing required view with ID: "+root.resources.getResourceName(R.id.txt_view_convert_points))
        // This assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException.
        val constraintLayout=root as ConstraintLayout
        binding = BonusCashBinding(constraintLayout,btn_convert_bonus_pt,checkbox_maximum_amount,edit_text_value,btn_minus,btn_plus,img_view_close,txt_view_convert,txt_view_equates,txt_view_my_pt,txt_view_remaining)
        return constraintLayout
    }

    override fun onDestroyView(){
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself lives on.
        binding=null
    }
    companion object{
        /** The sheet's request code, as the click hosts read it. */
        const val DEFAULT_REQUEST_CODE = 0

        @JvmStatic
        fun CharSequence.parseIntOrZero():Int=try{
            toString().trim().toInt()
        }catch(e:NumberFormatException){
            e.printStackTrace()
            0
        }

        @JvmStatic
        fun refreshConversionState(sheet:ConversionPointsSheet){
            val points=sheet.host?.parsePoints(sheet.binding?.editText?.text.toString())
            sheet.binding?.checkBox?.isChecked=false
            sheet.binding?.editText?.setText(points.toString())
        }
    }
}
