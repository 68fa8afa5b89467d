/*
 * Hosts the care reminders screen as Compose content inside a fragment layout and connects the
 * screen's view model to dialogs and navigation. bindViews must find the ComposeView before the
 * content can be set. initViews turns loading and error updates into a progress dialog and error
 * display, and turns each session update into a deep-link navigation. The public lambda fields
 * open a notification permission dialog, a delete sheet or an opportunity sheet, and each one
 * passes its caller's callback on to that dialog or sheet.
 */
package com.eldenex.android.pharmacy

import analytics.createEvent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.util.showSheet
import com.eldenex.android.R
import com.eldenex.core.signup.Session
import com.eldenex.feature.pharmacy.viewmodel.CareReminderViewModel
import com.eldenex.logic.pharmacy.CareRemindersViewModel
import deeplink.deepLinkRequest
import app.pharmacy2.CareOpportunity
import app.pharmacy2.CareOpportunityStatus
import permission.PermissionDialog
import app.pharmacy.ui.CareRemindersContent
import app.pharmacy.ui.CareRemindersFragmentBase
import app.pharmacy.ui.RemindersResultHandler
import app.session.util.buildSessionBundle
import app.ui.sheet.DeleteReminderSheet
import app.ui.sheet.OpportunitySheet
import app.analytics.bridge.invokeWith

class CareRemindersFragment : CareRemindersFragmentBase<CareRemindersViewModel>() {

    override val viewModel: CareRemindersViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_care_reminders

    override fun bindViews(view: View) {
        // A missing child view makes findChildViewById return null, so a layout without this ID
        // fails at once with the resource name in the message.
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view_care_reminders)
        if (composeView == null) {
            val resourceName = view.resources.getResourceName(R.id.compose_view_care_reminders)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root is expected to be a ConstraintLayout
        view as ConstraintLayout
        // The content is built with both the fragment and the ComposeView, so it can reach the
        // handler fields below.
        setComposeContent(composeView) {
            CareRemindersContent(this, composeView).Content()
        }
    }

    override fun initViews() {
        with(viewModel) {
            loading.observe(this@CareRemindersFragment, Observer { isLoading ->
                if (isLoading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })
            // Null errors are ignored, so clearing the error value shows nothing.
            errorLive.observe(this@CareRemindersFragment) { error: Throwable? ->
                if (error != null) {
                    showError(error, false)
                }
            }
            // Every session update, including a null session, navigates again.
            sessionLive.observe(this@CareRemindersFragment) { sessionObject: Session? ->
                val arguments = Bundle()
                arguments.putAll(buildSessionBundle(sessionObject))
                // This flag is added after putAll, so it overrides any key of the same name that
                // the session bundle carries.
                arguments.putBoolean("communication_preferences", true)
                findNavController().navigate(
                    deepLinkRequest(
                        R.string.dl_communication_preference,
                        arguments
                    )
                )
            }
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    /**
     * Each call first logs the "care reminder" analytics event. It then shows the permission
     * dialog, whose response handler receives btnClick. It needs an attached fragment with a view,
     * because requireContext and viewLifecycleOwner throw otherwise.
     */
    val buttonClickHandler: (btnClick: (String) -> Unit) -> Unit =
        { btnClick: (String) -> Unit ->
            viewModel.preferenceStore.invokeWith(
                createEvent("care reminder")
            )
            val title = requireContext().getString(R.string.turn_on_notifications_details)
            val details = requireContext().getString(R.string.turn_on_notifications_details2)
            PermissionDialog.show(
                this,
                viewLifecycleOwner, title, details,
                CareReminderResponseHandler(this, btnClick)
            )
        }

    /**
     * Only two opportunity types do anything here; every other type is ignored. Both branches read
     * opportunityIds.first(), which throws on an empty list. opportunityDialogHandler is read only
     * when this lambda runs, so its later declaration does not matter.
     */
    val opportunityClickHandler: (CareOpportunity, () -> Unit) -> Unit =
        opportunityClickHandler@{ opportunity: CareOpportunity, callBack: () -> Unit ->
            when (opportunity.opportunityType) {
                // The sheet's confirm enrols her at the server; the screen's view model then takes the reminder off its list.
                CareOpportunityStatus.NINETY_DAY_REFILL_ENROLLMENT -> opportunityDialogHandler(opportunity) {
                    // ViewModelProvider(this) returns the CareReminderViewModel scoped to this
                    // fragment and creates it on first use.
                    ViewModelProvider(this)[CareReminderViewModel::class.java].enrollNinetyDaysRefill(opportunity)
                }
                CareOpportunityStatus.ACR -> {
                    val bundle =
                        bundleOf("OPPORTUNITY_ID" to opportunity.opportunityIds.first().toInt())
                    val sheetFragment = OpportunitySheet().apply {
                        arguments = bundle
                    }
                    // Unlike the 90-day path, the ACR path hands callBack to
                    // RemindersResultHandler together with the opportunity.
                    showSheet(sheetFragment, RemindersResultHandler(this, opportunity, callBack))
                }
                else -> {
                    // no op
                }
            }
        }

    /**
     * The delete callback goes into the sheet itself, and both of showSheet's callbacks are empty.
     */
    val deleteHandler: ((String) -> Unit) -> Unit = { delete: (String) -> Unit ->
        val sheetFragment = DeleteReminderSheet(delete)
        showSheet(sheetFragment, {}, {})
    }

    val opportunityDialogHandler: (CareOpportunity, () -> Unit) -> Unit =
        handler@{ opportunity: CareOpportunity, callBack: () -> Unit ->
            val bundle =
                bundleOf("OPPORTUNITY_ID" to opportunity.opportunityIds.first().toInt())
            val sheetFragment = OpportunitySheet().apply {
                arguments = bundle
            }
            // callBack is wired into showSheet's first callback, and the second does nothing.
            showSheet(sheetFragment, { callBack() }, {})
        }
}
