/*
 * Base fragment for the Rx transfer form. bindViews binds the layout, puts filters on icon1, and
 * attaches watchers and a focus listener to the form fields. It also records the content layout's
 * default bottom margin and sets up the item list. The two field watchers call
 * updateSubmitVisibility, which shows the scroll view only when the form is filled enough.
 * waitingForResult is saved to the instance-state Bundle and restored on recreation.
 */
package app.refill.rx

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RxFormBinding
import app.cards.CardAdapter
import app.di.BaseFragment
import app.dialog.DialogUtils
import app.ui.dialogs.PositiveButton
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R

public abstract class RxTransferBaseFragment<VM : ViewModel> : BaseFragment<VM>(),
    Validator.ValidationListener {
  /**
   * Starts at 0 and is overwritten in bindViews. updateSubmitVisibility restores this margin when
   * it shows the scroll view.
   */
  public var bottomMarginDefault: Int = defaultInt

  final override val layoutId: Int = R.layout.fragment_rx_transfer

  lateinit var rxTransBaseFragViewBinding: RxFormBinding

  /**
   * Starts empty. Its item count is used by both updateSubmitVisibility and the note label.
   */
  val adapter: CardAdapter = CardAdapter(ArrayList())

  var storeNumberText: String = ""

  var waitingForResult: Boolean = false

  @JvmField var hasShownErrors: Boolean = false

  var pendingRequest: Int = 0

  /**
   * Applied to icon1's edit text in bindViews, together with LettersOnlyInputFilter, which limits
   * input to 60 characters.
   */
  val filters: Array<InputFilter> = arrayOf(
    LettersOnlyInputFilter(this),
    InputFilter.LengthFilter(60),
  )

  init {
    // The result listener is created here but never registered.
    val resultListener: (String, Bundle) -> Unit = { _, _ ->
      waitingForResult = false
    }
  }

  final override fun onInitialize(savedInstanceState: Bundle?) {
  }

  /**
   * The binding must be assigned first, because every later step reads the lateinit
   * rxTransBaseFragViewBinding and would throw before it is set.
   */
  override fun bindViews(view: View) {
    rxTransBaseFragViewBinding = RxFormBinding.bind(view)
    resources.getDimensionPixelOffset(R.dimen.space)
    val activity: FragmentActivity = requireActivity()
    // ADJUST_RESIZE resizes the window to fit above the soft keyboard. onDestroyView resets this
    // mode on the same activity.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    rxTransBaseFragViewBinding.rxFormContent.icon1.editText?.filters = filters
    rxTransBaseFragViewBinding.rxFormContent.addButton.setEnabled(false)
    rxTransBaseFragViewBinding.rxFormContent.manIpLastName.addTextChangedListener(RxTransferLastNameWatcher(this))
    rxTransBaseFragViewBinding.rxFormContent.manIpRxPhone.addTextChangedListener(RxTransferPhoneWatcher(this))
    rxTransBaseFragViewBinding.rxFormContent.manIpRxNumber.addTextChangedListener(FormTextWatcher(this))
    rxTransBaseFragViewBinding.rxFormContent.manIpRxPhone.setOnFocusChangeListener(RxTransferFocusListener(this))
    val paramsDefault: ViewGroup.LayoutParams = rxTransBaseFragViewBinding.rxFormContent.contentLayout.getLayoutParams()
    // Read before updateSubmitVisibility can set the margin to 0, so the layout's original value
    // is kept.
    this.bottomMarginDefault = (paramsDefault as LinearLayout.LayoutParams).bottomMargin
    updateSubmitVisibility()
    setupItemList()
    updateNoteText()
  }

  /**
   * Restores waitingForResult after recreation. On a first creation it keeps its false default.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) {
      waitingForResult = savedInstanceState.getBoolean("KEY_WAITING_FOR_RESULT", false)
    }
  }

  final override fun onDestroyView() {
    val activity: FragmentActivity = requireActivity()
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
    super.onDestroyView()
  }

  /**
   * Shows the scroll view only if icon1 and inputLayout2 both have text and inputLayout1 has text
   * or the adapter holds at least one item. Otherwise the margin becomes 0 and the scroll view is
   * set to GONE. The !! calls throw if any of those layouts has no edit text.
   */
  fun updateSubmitVisibility() {
    val empty: CharSequence = rxTransBaseFragViewBinding.rxFormContent.icon1.editText!!.getText()
    val hasName: Boolean = !TextUtils.isEmpty(empty)
    if (hasName) {
      val empty: CharSequence = rxTransBaseFragViewBinding.rxFormContent.inputLayout2.editText!!.getText()
      val hasPhone: Boolean = !TextUtils.isEmpty(empty)
      if (hasPhone) {
        val empty: CharSequence = rxTransBaseFragViewBinding.rxFormContent.inputLayout1.editText!!.getText()
        if (!TextUtils.isEmpty(empty) || adapter.items.size > 0) {
          val paramsIf: ViewGroup.LayoutParams = rxTransBaseFragViewBinding.rxFormContent.contentLayout.getLayoutParams()
          (paramsIf as LinearLayout.LayoutParams).bottomMargin = bottomMarginDefault
          rxTransBaseFragViewBinding.rxFormContent.contentLayout.setLayoutParams(paramsIf)
          rxTransBaseFragViewBinding.rxFormContent.scrollView.setVisibility(View.VISIBLE)
          return
        }
      }
    }
    val paramsElse: ViewGroup.LayoutParams = rxTransBaseFragViewBinding.rxFormContent.contentLayout.getLayoutParams()
    (paramsElse as LinearLayout.LayoutParams).bottomMargin = 0
    rxTransBaseFragViewBinding.rxFormContent.contentLayout.setLayoutParams(paramsElse)
    rxTransBaseFragViewBinding.rxFormContent.scrollView.setVisibility(View.GONE)
  }

  fun updateNoteText() {
    // The label is formatted with the item count current at the time of the call.
    rxTransBaseFragViewBinding.rxFormContent.label.setText(getString(R.string.man_ip_rx_note, adapter.items.size))
  }

  fun setupItemList() {
    val context: Context = requireContext()
    val layoutManager: GridLayoutManager = GridLayoutManager(context, 1)
    rxTransBaseFragViewBinding.rxFormContent.icon2.setLayoutManager(layoutManager)
    rxTransBaseFragViewBinding.rxFormContent.icon2.setAdapter(adapter)
  }

  /**
   * defaultInt is 0, so any non-empty text counts as entered, and null text counts as not entered.
   */
  fun isNumberEntered(): Boolean {
    val empty: CharSequence? = rxTransBaseFragViewBinding.rxFormContent.manIpRxNumber.getText()
    return empty != null && empty.length > defaultInt
  }

  final override fun onStop() {
    // Asks DialogUtils to hide this fragment's dialog before the fragment stops.
    DialogUtils.hideDialog(this)
    super.onStop()
  }

  fun showMessageDialog(titleRes: Int, messageRes: Int) {
    val message: String = getString(messageRes)
    DialogUtils.showAlertDialog(this, titleRes, message, PositiveButton(android.R.string.ok))
  }

  /**
   * Uses the same key that onCreate reads back.
   */
  final override fun onSaveInstanceState(outState: Bundle) {
    outState.putBoolean("KEY_WAITING_FOR_RESULT", waitingForResult)
    super.onSaveInstanceState(outState)
  }

  public companion object {
    public final val defaultInt: Int = 0
  }
}
