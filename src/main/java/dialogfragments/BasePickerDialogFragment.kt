package dialogfragments

import androidx.fragment.app.DialogFragment

/** A date or time picker shown as a dialog; a screen reuses one it finds under its tag. */
abstract class BasePickerDialogFragment : DialogFragment()
