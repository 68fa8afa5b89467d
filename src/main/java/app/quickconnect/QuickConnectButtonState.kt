/*
 * Models the QuickConnect progress button as state classes that each carry a label resource,
 * background and content colors, and an enabled flag; QuickConnectScreen picks one on each
 * composition and QuickConnectProgressButton draws it.
 */
package app.quickconnect

import androidx.annotation.StringRes
import com.eldenex.android.R

/**
 * Base class representing the different states of the QuickConnect progress button.
 */
abstract class QuickConnectButtonState(
    @StringRes val labelRes: Int,
    val backgroundColor: Long,
    val contentColor: Long,
    val enabled: Boolean,
) {
    companion object {
        const val TYPE_NONE = 0

        val RETRY_COLOR = c3.e_2.c(4278619364L)
        val CONNECT_COLOR = c3.e_2.c(4282928720L)
    }

    /**
     * Takes no arguments, so every instance has the same label and colors and is always enabled.
     */
    class Connect : QuickConnectButtonState(
        R.string.quick_connect_button_connect, RETRY_COLOR, s2.e0_2.f, true
    )

    class Retry(
        @StringRes labelRes: Int,
        color: Long,
        contentColor: Long,
        enabled: Boolean,
    ) : QuickConnectButtonState(labelRes, color, contentColor, enabled)

    class Waiting(
        @StringRes labelRes: Int,
        color: Long,
        contentColor: Long,
        enabled: Boolean,
    ) : QuickConnectButtonState(labelRes, color, contentColor, enabled)
}
