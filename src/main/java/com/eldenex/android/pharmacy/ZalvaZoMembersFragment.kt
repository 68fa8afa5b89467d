/*
 * Hosts the family members screen as Compose content and refreshes the member list on resume and
 * after a fragment result code of 1. bindViews stores the ComposeView in binding, and
 * onLifecycleDestroy clears it. The loadingState observer rebuilds the content through binding!!,
 * so it only works between those two calls. A bundle update posts a close-destination event and
 * then, after one second, dismisses the progress dialog and shows a toast chosen by the bundle's
 * SUCCESS flag.
 */
package com.eldenex.android.pharmacy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.binding.ComposeHostBinding
import com.eldenex.android.R
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.pharmacy.ZalvaZoMembersViewModel
import app.pharmacy.ui.ZalvaZoMembersContent
import app.pharmacy.ui.ZalvaZoMembersFragmentBase

class ZalvaZoMembersFragment :
    ZalvaZoMembersFragmentBase<ZalvaZoMembersViewModel>() {

    override val viewModel: ZalvaZoMembersViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_manage_family_members

    /**
     * Non-null only from bindViews until onLifecycleDestroy.
     */
    private var binding: ComposeHostBinding? = null

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        // Runs on every resume, including the first.
        viewModel.loadFamilyMembers()
    }

    /**
     * getInt returns 0 for a missing key, so only an explicit result code of 1 dismisses the
     * dialog and reloads the list.
     */
    private val fragmentResultListener: (String, Bundle) -> Unit =
        { requestCode: String, data: Bundle ->
            val result2 = data.getInt("fragmentResultCode")
            logger.println("result :$requestCode ,$result2")
            if (result2 == 1) {
                dismissProgressDialog()
                viewModel.loadFamilyMembers()
            }
        }

    override fun initViews() {
        viewModel.apply {

            savingState.observe(this@ZalvaZoMembersFragment, Observer { isLoading ->
                if (isLoading) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })
            // Each emission replaces the whole Compose content with new content built from the
            // latest isLoading value.
            loadingState.observe(this@ZalvaZoMembersFragment, Observer { isLoading ->
                setComposeContent(binding!!.composeView!!) {
                    ZalvaZoMembersContent(
                        this@ZalvaZoMembersFragment,
                        isLoading
                    )
                }
            })

            bundleLive.observe(this@ZalvaZoMembersFragment, Observer { bundle: Bundle ->
                showProgressDialog()
                try {
                    // The close event is posted first, and the toast follows 1000 ms later on the
                    // same looper.
                    viewModel.globalEvents.post(NavigationTarget.CloseDestination)
                    // If the current thread has no looper, nothing is scheduled, so the dialog is
                    // not dismissed and no toast appears.
                    val myLooper = Looper.myLooper()
                    if (myLooper != null) {
                        // The application context is captured now, so the delayed block never
                        // calls requireContext after the fragment may have gone.
                        val appContext = requireContext().applicationContext
                        Handler(myLooper).postDelayed({
                            dismissProgressDialog()
                            // getBoolean defaults to false, so a bundle without the flag shows the
                            // family_member_added_success text.
                            if(bundle.getBoolean(SUCCESS)) {
                                Toast.makeText(
                                    appContext,
                                    appContext.getString(R.string.add_family_member_success_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else{
                                Toast.makeText(
                                    appContext,
                                    appContext.getString(R.string.family_member_added_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, 1000)
                    }
                } catch (e: Exception) {
                    // Exceptions are printed and swallowed, not rethrown.
                    e.printStackTrace()
                }
            })

        }

    }

    override fun bindViews(view: View) {
        val composeView =
            ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view_manage_family)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.compose_view_manage_family)
                )
        // The layout root is expected to be a ConstraintLayout
        view as ConstraintLayout
        binding = ComposeHostBinding(composeView)
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // Clearing binding drops the ComposeView reference after destroy.
        binding = null
    }
}

/** The flag of the family-link result bundle that tells an approved link (set by the family-link flow). */
private const val SUCCESS = "from_link_family_flow"
