/*
 * Drives the linked-accounts screen when its tabs change. Each selection records the tab index as
 * the navigation mode and syncs pending accounts and the inline message, then branches on that
 * mode. Tab 0 opens only after camera permission is granted. Tabs 1 and 2 launch
 * DisableTabCoroutine and are blocked while the view model's pendingFlag is set. Tab 2 otherwise
 * picks a prescriptions view from login state, pharmacy enrollment and the fragment's arguments.
 */
package app.pharmacy.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment
import com.eldenex.logic.pharmacy.ShowLoginWithConnectPharmacyRx
import app.registry.Placeholder
import app.registry.Registry
import java.util.ArrayList
import kotlinx.coroutines.launch
import pharmacy.rx.DisableTabCoroutine
import util.SizeUtils
import permission.GrantStatus
import permission.PermissionType
import app.dialog.DialogUtils

class RxTabSelectionListener(private val fragment: RxLinkedAccountsFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val index = tab.position
        fragment.navigationMode = index
        // Any tab but 2 drops pending accounts and hides the message. Tab 2 shows it only when the
        // accounts live data holds at least one item; an empty or null list leaves it unchanged.
        if (index != 2) {
            fragment.viewModel.removePendingAccounts()
            fragment.setInlineMessageView(false)
        } else {
            val accounts = fragment.viewModel.accountsLiveData.value
            if (accounts != null && accounts.isNotEmpty()) {
                fragment.setInlineMessageView(true)
            }
        }
        when (fragment.navigationMode) {
            // With no main activity or permission helper, nothing happens. Any status other than
            // GRANTED leaves the tab unopened.
            0 -> DialogUtils.getMainActivity(fragment)?.permissionHelper?.request(fragment.requireActivity(), arrayOf(PermissionType.CAMERA), true)?.subscribe { grantStatus ->
                if (grantStatus == GrantStatus.GRANTED) {
                    fragment.isRefillOpen = false
                    fragment.openTab(index)
                    fragment.showLoading()
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { DisableTabCoroutine(viewModel).execute() }
                // A set pendingFlag replaces opening the tab: the default placeholder goes to the
                // registry, the refill screen is reset and the clear alert is shown.
                if (viewModel.pendingFlag) {
                    Registry.holders.onNext(Placeholder.Default)
                    fragment.resetRefillScreen()
                    fragment.showSnackbar(fragment.view, fragment.getString(R.string.refill_fragment_clear_alert))
                } else {
                    fragment.isRefillOpen = false
                    fragment.openTab(tab.position)
                    fragment.showLoading()
                }
            }
            2 -> {
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch { DisableTabCoroutine(viewModel).execute() }
                if (viewModel.pendingFlag) {
                    Registry.holders.onNext(Placeholder.Default)
                    fragment.resetRefillScreen()
                    fragment.showSnackbar(fragment.view, fragment.getString(R.string.refill_fragment_clear_alert))
                } else if (fragment.isAutoSelected) {
                    fragment.openPrescriptions(fragment.selectedAccount)
                    fragment.showLoading()
                } else {
                    // With refill already open, only the loading state is shown.
                    if (fragment.isRefillOpen) {
                        fragment.showLoading()
                        return
                    }
                    val accountManager = fragment.viewModel.accountManager
                    // Every path inside this logged-in, enrolled block returns, so the enrollment
                    // check further down is reached only for a signed-out or unenrolled user.
                    if (accountManager.isLoggedIn()) {
                        if (fragment.preferenceManager.getUser().enrolledInPharmacy) {
                            // Without a pharmacy login, the "-1" result listener is registered and
                            // the password deep link is opened in the view's lifecycle scope. This
                            // does not stop the argument handling that follows.
                            if (!accountManager.pharmacyLoggedIn) {
                                fragment.viewModel
                                fragment.viewLifecycleOwnerLiveData.value?.let {
                                    it.lifecycleScope.launch {
                                        Bundle().putBoolean("isLoggedIn", false)
                                        fragment.setFragmentResultListener("-1", fragment.resultListener)
                                        fragment.findNavController().navigate(SizeUtils.deepLinkRequest(fragment, R.string.dl_password, bundleOf("fragmentRequestKey" to -1)))
                                    }
                                }
                            }
                            val arguments = fragment.arguments
                            // arguments must be non-null, and a non-empty bundle must hold
                            // key_from, or !! throws.
                            if (arguments!!.isEmpty || arguments.getString("key_from")!!.length == 0) {
                                // The accounts are re-applied as a copy unless the list is known
                                // to be empty.
                                if (fragment.accounts == null || fragment.accounts!!.size != 0) {
                                    fragment.resetRefillScreen()
                                    fragment.setAccounts(ArrayList(fragment.accounts), fragment.accountType, false)
                                }
                                fragment.trackAndShowPrescriptions()
                                return
                            } else if ("homeFragment" == arguments.getString("key_from") && fragment.accounts != null && fragment.accounts!!.size == 0) {
                                fragment.resetRefillScreen()
                                fragment.viewModel.loadLinkedAccounts()
                                fragment.trackAndShowPrescriptions()
                                return
                            } else {
                                fragment.viewModel.sessionToken = arguments.getString("keypickup")
                                fragment.viewModel.accountStatus = arguments.getString("keyrefill")
                                // && binds tighter than ||. For example, with keypickup absent and
                                // my_account_card true, prescriptions open with a null searchText.
                                if (fragment.viewModel.sessionToken != null && fragment.viewModel.sessionToken == "ReadyForPick" || arguments.getBoolean("my_account_card") == true) {
                                    fragment.viewModel.searchText = fragment.viewModel.sessionToken
                                    fragment.viewModel.refreshFlag = true
                                    fragment.openPrescriptions(fragment.selectedAccount)
                                    fragment.showLoading()
                                    return
                                } else if (fragment.viewModel.accountStatus != null && fragment.viewModel.accountStatus == "ready for refill") {
                                    fragment.viewModel.searchText = fragment.viewModel.accountStatus
                                    fragment.viewModel.refreshFlag = true
                                    fragment.openPrescriptions(fragment.selectedAccount)
                                    fragment.showLoading()
                                    return
                                } else if (fragment.accounts != null && fragment.accounts!!.size == 0) {
                                    fragment.trackAndShowPrescriptions()
                                    return
                                } else {
                                    fragment.resetRefillScreen()
                                    fragment.setAccounts(ArrayList(fragment.accounts), fragment.accountType, false)
                                    fragment.trackAndShowPrescriptions()
                                    return
                                }
                            }
                        }
                    }
                    // When not enrolled or enrollment is pending, the refill content is shown and
                    // the connect-pharmacy login runs. Otherwise the connect screen opens, but
                    // only if a view exists.
                    if (!fragment.viewModel.accountManager.isPharmacyEnrolled() || fragment.viewModel.accountManager.isPharmacyPending()) {
                        fragment.viewModel
                        fragment.showRefillContent()
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch { ShowLoginWithConnectPharmacyRx(viewModel).execute() }
                        return
                    }
                    fragment.viewLifecycleOwnerLiveData.value?.let {
                        it.lifecycleScope.launch { fragment.showConnectPharmacyScreen() }
                    }
                }
            }
        }
    }

    /**
     * Reselecting the current tab does nothing, so the flow in onTabSelected runs only on a change
     * of tab.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
