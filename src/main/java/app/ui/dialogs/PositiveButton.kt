/*
 * Positive button description holding label and color resource ids, with the ok label by default.
 */
package app.ui.dialogs

import com.eldenex.android.R

data class PositiveButton(
    val text: Int = android.R.string.ok,
    val textColor: Int = R.color.brand_blue,
    override val onClick: () -> Unit = EmptyCallbackD
) : DialogButton(onClick)
