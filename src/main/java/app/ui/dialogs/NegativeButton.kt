/*
 * Negative button description holding label and color resource ids, with the cancel label by
 * default.
 */
package app.ui.dialogs

import com.eldenex.android.R

data class NegativeButton(
    val text: Int = android.R.string.cancel,
    val textColor: Int = R.color.brand_blue,
    override val onClick: () -> Unit = EmptyCallbackB
) : DialogButton(onClick)
