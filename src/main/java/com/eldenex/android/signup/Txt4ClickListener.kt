package com.eldenex.android.signup

import android.view.View
import com.dynatrace.android.callback.Callback

/** The "without the pharmacy" link (hidden for wellness-only users): signs up the rewards account alone. */
class Txt4ClickListener(private val activity: RxActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        Callback.onClick_ENTER(view)
        try {
            activity.isLoading = true
            activity.rxViewBinding.llPharmacyUserSignUp.visibility = View.GONE
            activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.VISIBLE
            activity.submitWellnessSignup()
        } finally {
            Callback.onClick_EXIT()
        }
    }
}
