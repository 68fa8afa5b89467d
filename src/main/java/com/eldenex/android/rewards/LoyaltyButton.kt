/*
 * A button whose look follows a session status. setBonusCashButtonSate maps each status to a
 * label, a text color, a background and the enabled and clickable flags. It then hands the color,
 * background and flags to setButtonStyle, which applies them together.
 */
package com.eldenex.android.rewards

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.eldenex.android.R
import app.preferences.SessionStatus

class LoyaltyButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {

    private var buttonState: SessionStatus = SessionStatus.ACTIVE

    /**
     * Looks up the color and drawable ids through this view's context and applies them with the
     * two flags. The ids must name existing resources of the matching type, or the lookup fails.
     */
    fun setButtonStyle(
        @ColorRes textColor: Int, @DrawableRes backgroundDrawable: Int,
        isEnabled: Boolean, isClickable: Boolean
    ) {
        this.isEnabled = isEnabled
        this.isClickable = isClickable
        this.setTextColor(
            getColor(
                context, textColor
            )
        )
        this.background = getDrawable(context, backgroundDrawable)
    }


    fun setBonusCashButtonSate(state: SessionStatus) {
        // Every branch sets the same label. Only the colors, the background and the flags differ
        // between statuses.
        when (state) {
            SessionStatus.ACTIVE -> {
                this.text = context.getString(R.string.btn_convert_bonus_cash_pt)
                setButtonStyle(
                    R.color.app_white,
                    R.drawable.button_bg_rounded_corners_dark_pink,
                    true,
                    true
                )
            }
            // INACTIVE looks the same as DISABLED but stays enabled and clickable, so taps still
            // reach any click listener.
            SessionStatus.INACTIVE -> {
                this.text = context.getString(R.string.btn_convert_bonus_cash_pt)
                setButtonStyle(
                    R.color.med_grey_2,
                    R.drawable.button_bg_rounded_corner_state_disable,
                    true,
                    true
                )
            }
            // Only this status turns off both flags, so the button ignores taps here.
            SessionStatus.DISABLED -> {

                this.text = context.getString(R.string.btn_convert_bonus_cash_pt)
                setButtonStyle(
                    R.color.med_grey_2,
                    R.drawable.button_bg_rounded_corner_state_disable,
                    false,
                    false
                )
            }
        }
    }
}
