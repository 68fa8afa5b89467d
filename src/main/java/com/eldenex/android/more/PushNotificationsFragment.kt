/*
 * Hosts a Compose push-notifications screen. bindViews finds the ComposeView and builds the
 * binding. For a logged-in account it then fetches an elevated session on the io scheduler, with
 * both its consumers given the view model. It also observes loading through PushToggleHandler. On
 * every resume the screen leaves through onBackPressed unless pharmacyLoggedIn is true.
 */
package com.eldenex.android.more

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import bindings.FragmentPushNotificationsBinding
import com.eldenex.android.R
import com.eldenex.logic.more.PushNotificationsViewModel
import app.injection.PushNotificationsFragmentBase
import app.injection.PushToggleHandler
import app.settings.coroutines.PushErrorConsumer
import app.settings.coroutines.PushSessionConsumer

class PushNotificationsFragment : PushNotificationsFragmentBase<PushNotificationsViewModel>() {

    override val viewModel: PushNotificationsViewModel by viewModels()

    /**
     * Non-null only between bindViews and onLifecycleDestroy.
     */
    var binding: FragmentPushNotificationsBinding? = null

    override val layoutId: Int = R.layout.fragment_push_notifications

    override fun bindViews(view: View) {
        // A layout without compose_view_info fails here with an exception that names the missing
        // ID.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view_info)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view_info)
            )
        view as ConstraintLayout
        binding = FragmentPushNotificationsBinding(composeView)
        val model = viewModel
        // Unlike the privacy screen, the session is requested when the views are bound, not on
        // each resume, and a null from getElevatedSession skips the subscription.
        if (model.accountManager.isLoggedIn()) {
            model.accountManager.getElevatedSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(PushSessionConsumer(model), PushErrorConsumer(model))
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed
        // rather than when the fragment is.
        viewModel.loading.observe(viewLifecycleOwner, PushToggleHandler(this))
    }

    /**
     * Empty because all wiring happens in bindViews.
     */
    override fun initViews() {}
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // This checks pharmacyLoggedIn, not isLoggedIn, so an account can be logged in and still
        // be sent back.
        if (!viewModel.accountManager.pharmacyLoggedIn) {
            onBackPressed()
        }
    }
}
