package com.eldenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/eldenex_alert_rx_reminder.xml (the build has no view-binding generator). */
public final class EldenexAlertRxReminderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView alertMessage;
    @NonNull
    public final Button alertBtnPositive;
    @NonNull
    public final Button alertBtnNegative;

    private EldenexAlertRxReminderBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMessage,
            @NonNull Button alertBtnPositive, @NonNull Button alertBtnNegative) {
        this.rootView = rootView;
        this.alertMessage = alertMessage;
        this.alertBtnPositive = alertBtnPositive;
        this.alertBtnNegative = alertBtnNegative;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EldenexAlertRxReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.eldenex_alert_rx_reminder, null, false));
    }

    @NonNull
    public static EldenexAlertRxReminderBinding bind(@NonNull View rootView) {
        return new EldenexAlertRxReminderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.alert_message),
                rootView.findViewById(R.id.alert_btn_positive),
                rootView.findViewById(R.id.alert_btn_negative));
    }
}
