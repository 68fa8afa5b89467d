package com.eldenex.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/eldenex_alert_with_ok_button.xml, an alert with a title, a message and an OK button (the build has no view-binding generator). */
class EldenexAlertWithOkButtonBinding private constructor(private val rootView: View) : ViewBinding {
    val alertTitle: TextView = rootView.findViewById(R.id.alert_title)
    val alertMessage: TextView = rootView.findViewById(R.id.alert_message)
    val alertBtnPositive: Button = rootView.findViewById(R.id.alert_btn_positive)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): EldenexAlertWithOkButtonBinding =
            EldenexAlertWithOkButtonBinding(inflater.inflate(R.layout.eldenex_alert_with_ok_button, null, false))
    }
}
