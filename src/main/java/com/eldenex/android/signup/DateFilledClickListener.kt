package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback
import com.eldenex.android.util.KeyboardUtils

/** A tap on the fill-date field puts the keyboard away (onCreate replaces it at once with the date picker's listener). */
class DateFilledClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            KeyboardUtils.hideKeyboard(activity)
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
