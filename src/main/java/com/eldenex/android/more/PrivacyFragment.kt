/*
 * Hosts a Compose privacy screen and reacts to its view model. initViews wires three observers: a
 * true isLoading shows a sheet and pops back to HomeFragment, loading shows or hides a progress
 * dialog, and errorEvent shows the error. bindViews finds the ComposeView, builds the binding and
 * sets the screen content. On every resume the toolbar title is replaced and, for a logged-in
 * account, an elevated session is fetched on the io scheduler and handed to PrivacySessionConsumer
 * on the main thread.
 */
package com.eldenex.android.more

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import binding.FragmentPrivacyBinding
import com.eldenex.android.R
import com.eldenex.logic.more.PrivacyViewModel
import app.injection.PrivacyFragmentBase
import app.injection.PrivacyScreenContent
import app.settings.coroutines.DiscardErrorConsumer
import app.settings.coroutines.PrivacySessionConsumer
import ui.sheet.SimpleSheet
import toolbar.TitleFactory

class PrivacyFragment : PrivacyFragmentBase<PrivacyViewModel>() {

    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * Set in bindViews and cleared in onLifecycleDestroy, so it is non-null only between those two
     * calls.
     */
    var binding: FragmentPrivacyBinding? = null

    override val viewModel: PrivacyViewModel by viewModels()

    override val layoutId = R.layout.fragment_privacy

    override fun initViews() {
        // Shows the sheet and pops back to the home screen
        viewModel.isLoading.observe(this) {
            // Only once the account is deleted (true): the ECID check's false comes before the delete
            // request, which the pop would cancel.
            if (it != true) return@observe
            SimpleSheet().show(parentFragmentManager, SimpleSheet::class.java.simpleName)
            findNavController().popBackStack(R.id.HomeFragment, false)
        }

        // A null value falls to the else branch and leaves the dialog as it is.
        viewModel.loading.observe(this) { isLoading ->
            when (isLoading) {
                true -> showProgressDialog()
                false -> dismissProgressDialog()
                else -> Unit
            }
        }

        // Expects every posted error to be non-null; the !! throws NullPointerException otherwise.
        viewModel.errorEvent.observe(this) { throwable ->
            showError(throwable!!, false)
        }
    }

    override fun bindViews(view: View) {
        // If the layout lacks this view, binding fails here with an exception naming the resource,
        // instead of failing later.
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view_privacy)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view_privacy)
            )
        // The layout root must be a ConstraintLayout; any other root throws ClassCastException.
        view as ConstraintLayout
        binding = FragmentPrivacyBinding(composeView)
        setComposeContent(composeView) { PrivacyScreenContent(this).invoke() }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        val title = getString(R.string.privacy_title)
        // Replaces the screen title in the current title state
        val titleState = viewModel.toolbarStatusStream
        // copy keeps every other field of the current state and changes only the title.
        titleState.update(titleState.value().copy(title = title))
        val model = viewModel
        val accountManager = model.accountManager
        // A null from getElevatedSession skips the subscription through the safe calls, and any
        // error from the session is passed to DiscardErrorConsumer.
        if (accountManager.isLoggedIn()) {
            accountManager.getElevatedSession()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(PrivacySessionConsumer(model), DiscardErrorConsumer)
        }
    }
}
