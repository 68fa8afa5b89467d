package com.eldenex.android.more

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import bindings.FragmentPushNotificationsBinding
import com.eldenex.android.R
import com.eldenex.logic.more.PushNotificationsViewModel
import app.injection.PushNotificationsFragmentBase
import app.injection.PushToggleHandler
import app.settings.coroutines.PushErrorConsumer
import app.settings.coroutines.PushSessionConsumer

/**
 * Push settings screen; the pharmacy login is checked again on every resume.
 */
class PushNotificationsFragment : PushNotificationsFragmentBase<PushNotificationsViewModel>() {

    override val viewModel: PushNotificationsViewModel by viewModels()

    private var binding: FragmentPushNotificationsBinding? = null

    override val layoutId: Int = R.layout.fragment_push_notifications

    /**
     * The session request runs here, so it fires once per view creation rather than on each
     * resume.
     */
    override fun bindViews(view: View) {
        val composeView = z0.d_2.g(view, R.id.compose_view_info) as ComposeView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view_info)
            )
        view as ConstraintLayout
        binding = FragmentPushNotificationsBinding(composeView)
        val model = viewModel
        if (model.accountManager.isLoggedIn) {
            model.accountManager.elevatedSession
                ?.subscribeOn(ty.a_2.b)
                ?.observeOn(sx.b_2.a())
                ?.subscribe(PushSessionConsumer(model), PushErrorConsumer(model))
        }
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again with the next view.
        viewModel.loading.observe(viewLifecycleOwner, PushToggleHandler(this))
    }

    override fun initViews() {}
    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // Without a pharmacy login this screen is left at once, including when it is returned to
        // later.
        if (!viewModel.accountManager.isPharmacyLoggedIn) {
            onBackPressed()
        }
    }
}
