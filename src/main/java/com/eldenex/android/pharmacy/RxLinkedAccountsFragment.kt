/*
 * Hosts the prescription area. A tab layout's child container shows refill (tab 0), refill by
 * number (tab 1), or linked accounts with one account's prescriptions (tab 2), above a list of
 * linked pharmacy accounts. navigationMode holds the current tab: bindViews derives it from the
 * arguments and deep-link state, onLifecycleResume from the fragment in the container, and openTab
 * and openPrescriptions set it as they commit. The view model's account lists arrive in
 * setAccounts, which rebuilds the cards, saves whether the user has child accounts and may open
 * the first account. Child screens answer through resultListener, which finds their fragments by
 * tabTag.
 */
package com.eldenex.android.pharmacy

import app.cards.CardAdapter
import analytics2.AnalyticsEvent
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.di.BaseFragment
import text.TextSanitizer
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.android.customviews.MessageLayout
import com.eldenex.android.util.KeyboardUtils
import com.eldenex.android.home.RefillFragment
import com.eldenex.android.refill.RxByNumberFragment
import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem
import com.eldenex.core.pharmacy.linkedaccounts.model.LinkStatus
import app.pharmacy.accounts.PharmacyLinkedAccountDetail
import com.eldenex.logic.pharmacy.RxLinkedAccountsViewModel
import app.binding.LinkedAccountsBinding
import app.ui.dialogs.DialogButton
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import app.cards.CardItem
import extensions.showDialog
import extensions.showEvent
import java.util.ArrayList
import linkaccount.LinkAccountDialog
import linkedaccounts.LinkedStatusObserver
import app.pharmacy.ui.LinkedAccountsAdapter
import linkedaccounts.RxBackPressedCallback
import app.pharmacy.ui.RxLinkedAccountsFragmentBase
import app.pharmacy.ui.RxTabSelectionListener
import linkedaccounts.TabLayoutGlobalLayoutListener
import app.pharmacy.ui.RxLinkedAccountsLoadLambda
import app.delink.DeLinkSheetListener
import app.preferences.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.FunctionAdapter

class RxLinkedAccountsFragment : RxLinkedAccountsFragmentBase<RxLinkedAccountsViewModel>() {

    lateinit var preferenceManager: PreferenceManager
    @JvmField
    var binding: LinkedAccountsBinding? = null
    /**
     * Created by setupRecyclerView. Until then, setAccounts's adapter calls do nothing.
     */
    var accountsAdapter: CardAdapter? = null
    /**
     * Set by openPrescriptions and used to build the prescriptions screen's arguments.
     */
    var selectedAccount: AdapterItem? = null

    override val viewModel: RxLinkedAccountsViewModel by viewModels()
    override val layoutId: Int = R.layout.fragment_rx_linked_accounts

    /**
     * Index of the current tab: 0 refill, 1 refill by number, 2 linked accounts and prescriptions.
     * It starts at 2, so addScene loads the accounts unless bindViews or a resume has changed it.
     */
    var navigationMode = 2

    /**
     * Set after the first setAccounts call, so the first account is auto-opened at most once per
     * fragment instance.
     */
    var hasLoadedAccounts = false
    /**
     * True from the end of bindViews until onLifecycleStop. A resume while it is false dismisses a
     * showing disclaimer dialog.
     */
    var isViewActive = false
    @JvmField
    var isRefillOpen = false
    /**
     * Holds the listener from the last setAccounts call, passed again when toggleAccountsSelection
     * rebuilds the list.
     */
    var accountType: DeLinkSheetListener? = null
    /**
     * setAccounts clears the old list and then replaces it by reference, so callers must not pass
     * this same list object. toggleAccountsSelection passes a copy for that reason.
     */
    var accounts: ArrayList<AdapterItem>? = ArrayList()

    /**
     * Set when a single account is opened automatically.
     */
    var isAutoSelected = false

    override fun initViews() {
        val vm = viewModel

        vm.enrolledState.observe(this) { enrolled ->
            if (enrolled) showProgressDialog() else dismissProgressDialog()
        }

        vm.bundleLiveData.observe(this) { bundle ->
            findNavController().navigate(R.id.action_RxLinkedAccountsFragment_to_MainRefillFragment, bundle, null)
        }

        // Seeds the selected tab with the mode held when initViews runs.
        vm.selectedTabLiveData.value = navigationMode

        vm.loadingLiveData.observe(this) {
            // Any loading result restarts the global retry count at 0.
            RAApplication.retryCount = 0
        }

        vm.pendingLiveData.observe(this) {
            // Kept in activeDialog so onLifecycleResume can close it. The dialog cannot be
            // cancelled, and each of its three buttons just dismisses it. A missing view throws
            // with its resource name, and the root must be a FrameLayout.
            activeDialog = Dialog(requireActivity())
            val dialog = activeDialog
            dialog?.requestWindowFeature(1)
            dialog?.setCancelable(false)

            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.pharmacy_linked_accounts_user_info_disclaimer, null, false)

            val btnProceed = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_proceed)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_proceed))
            val btnRelink = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_relink)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btn_relink))
            val dismiss = ViewBindings.findChildViewById<ImageButton>(view, R.id.dismiss_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dismiss_button))
            val infoText = ViewBindings.findChildViewById<TextView>(view, R.id.info_text)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_text))
            val textView3 = ViewBindings.findChildViewById<TextView>(view, R.id.textView3)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textView3))

            dialog?.setContentView(view as FrameLayout)
            dialog?.show()

            dismiss.setOnClickListener { dialog?.dismiss() }
            btnProceed.setOnClickListener { dialog?.dismiss() }
            btnRelink.setOnClickListener { dialog?.dismiss() }
        }

        vm.messageLiveData.observe(this) {
            val accountId = it.id
            if (isAdded) {
                viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
                val position = it.position
                if (accounts != null) {
                    // The name comes from accounts at the event's position. An out-of-range
                    // position makes both parts null, which String.format prints as "null null".
                    // With no list, the previous sessionId is reused.
                    val fullName =
                        String.format(
                            "%s %s",
                            accounts?.getOrNull(position)?.firstName?.trim { char -> char <= ' ' },
                            accounts?.getOrNull(position)?.lastName?.trim { char -> char <= ' ' }
                        )
                    // sessionId keeps the sanitized name so the success message after removal can
                    // show it.
                    vm.sessionId = TextSanitizer.sanitize(fullName)
                }

                val body = getString(R.string.unlink_message, vm.sessionId)
                // The unlink button runs RxLinkedAccountsLoadLambda with the account id and
                // position.
                showDialog(
                    R.string.unlink_account_dialog, body,
                    PositiveButton(R.string.unlink, R.color.danger_red, RxLinkedAccountsLoadLambda(this, accountId, position)),
                    NegativeButton(R.string.btn_cancel), null
                )
            }
        }

        vm.analyticsLiveData.observe(this) {
            setAccounts(it.dataList, it.cardListener, it.fromAPI)
        }

        vm.removeLiveData.observe(this) {
            // A null event counts as position -1. Nothing is removed, but the progress dialog
            // still closes and the saved user is still updated.
            val position = it?.position ?: -1
            viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
            dismissProgressDialog()
            if (position != -1) {
                // The adapter and accounts must hold the same order, because one position removes
                // from both.
                accountsAdapter?.removeItem(position)
                accounts?.removeAt(position)
                binding?.removeMessage?.visibility = View.VISIBLE
                val message = getString(R.string.unlink_success_message, vm.sessionId)
                binding?.removeMessage?.layoutCustomMessage?.titleText?.text = message
                binding?.removeMessage?.show()
                // showEmptyState and the toggle after it rebuild the list through setAccounts with
                // a new adapter, unless the list is now empty. The count below therefore reads the
                // rebuilt adapter.
                showEmptyState()
                toggleAccountsSelection(false)
            }
            val adapter = accountsAdapter
            if (adapter != null) {
                val size = adapter.items.size
                val manager = vm.networkScheduler
                val user = manager.getUser()
                // has_child_accounts is true only with more than one card: 2 cards give true and 1
                // gives false.
                user.has_child_accounts = size > 1
                manager.saveUser(user)
            }
        }

        vm.snackbarMessage.observe(this) { message ->
            showSnackbar(binding?.rootLayout, message)
        }

        vm.resetRefillEvent.observe(this) {
            resetRefillScreen()
        }

        vm.errorState.observe(this) { error ->
            showError(error, false)
        }
    }

    override fun onInitialize(parameter: Bundle?) {
    }

    override fun addScene(scene: Any) {
        super.addScene(scene)
        // Accounts load only when the prescriptions tab is current.
        if (navigationMode == 2) {
            viewModel.loadLinkedAccounts()
        }
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        navigationMode = if (viewModel.networkScheduler.isAutoPointConvertEnabled) 2 else 0
        val fragment = childFragmentManager.findFragmentById(R.id.tab_refill_container)
        // The tab follows what the child container holds: RefillFragment gives 0,
        // RxByNumberFragment gives 1, and any other fragment, or none, gives 2. This replaces the
        // value set just above.
        navigationMode =
            when (fragment) {
                is RefillFragment -> 0
                is RxByNumberFragment -> 1
                else -> 2
            }

        binding?.tabLayout?.getTabAt(navigationMode)?.select()
        if (!isViewActive) {
            activeDialog?.takeIf { it.isShowing }?.dismiss()
        }
        // A keyboard listener is added on every resume.
        KeyboardUtils.addKeyboardToggleListener(requireActivity(), RxKeyboardToggleListener(this))
        viewModel.loadSessionId()

        with(viewModel) {
            val title = getString(R.string.txt_title_prescription)
            // The toolbar keeps its other fields and changes only fab, to 0, and the title.
            toolbarStatusStream.update(toolbarStatusStream.value().copy(fab = 0, title = title))
        }
    }

    override fun onLifecycleStop() {
        isViewActive = false
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
    }

    override fun bindViews(view: View) {
        // Every required view is looked up first. A missing one throws with its resource name, and
        // the root must be a RelativeLayout.
        val compose = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.compose_view))
        val linkUnlink = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_link_unlink_account)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_link_unlink_account))
        val prescription = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPrescriptionLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.llPrescriptionLayout))
        val toolbar = ViewBindings.findChildViewById<LinearLayout>(view, R.id.load_to_card_toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.load_to_card_toolbar))
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.main_refill_tab_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.main_refill_tab_layout))
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.pharmacy_linkedaccounts)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.pharmacy_linkedaccounts))
        val rlLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rlLayout))
        val rootLayout = view as RelativeLayout
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.tab_refill_container)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_refill_container))
        val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_cancel))
        val linkBtn = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_link_account)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_link_account))
        val unlinkBtn = ViewBindings.findChildViewById<TextView>(view, R.id.text_view_unlink_account)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text_view_unlink_account))
        val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbar_subtitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar_subtitle))
        val unlinkLayout = ViewBindings.findChildViewById<MessageLayout>(view, R.id.unlink_message_layout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.unlink_message_layout))

        binding = LinkedAccountsBinding(
            compose, linkUnlink, prescription, tabLayout, recycler, rootLayout,
            container, cancel, linkBtn, unlinkBtn, unlinkLayout
        )

        // Link opens the link dialog, account info expands the selection, and cancel returns to
        // the empty state.
        linkBtn.setOnClickListener { showLinkAccountDialog() }
        binding?.accountInfo?.setOnClickListener { toggleAccountsSelection(true) }
        binding?.cancelButton?.setOnClickListener { showEmptyState() }

        viewModel.clearPending()
        viewModel.accountsLiveData.observe(this, LinkedStatusObserver(this))

        val args = arguments
        // In the family link flow, an APPROVED detail with an empty first field and the passed
        // names is appended to the current list. The list changes in place, so observers are not
        // notified until the value is set again. With no current value, nothing is added.
        if (args != null && args.containsKey("from_link_family_flow") &&
            arguments?.getBoolean("from_link_family_flow") == true
        ) {
            val firstName = arguments?.getString("linked_user_first_name")
            val lastName = arguments?.getString("linked_user_last_name")
            viewModel.accountsLiveData.value?.add(
                PharmacyLinkedAccountDetail("", LinkStatus.APPROVED.value, firstName, lastName)
            )
        } else {
            val extras = arguments
            // Deep-link handling needs non-null arguments and, when they are not empty, a non-null
            // key_from, or the !! throws. key_from "homeFragment" with no flags sets isFromHome,
            // gives mode 0, then clears isFromDeepLink. link_to_prescription or my_account_card
            // gives mode 2 and keeps the deep link.
            if (viewModel.isFromDeepLink) {
                if (!extras!!.isEmpty) {
                    val keyFrom = extras.getString("key_from")!!
                    if (keyFrom.length > 0) {
                        if (extras.containsKey("key_from") && "homeFragment" == extras.getString("key_from")) {
                            viewModel.isFromHome = true
                            navigationMode =
                                if (extras.containsKey("link_to_prescription") && extras.getBoolean("link_to_prescription")) 2 else 0
                        }
                        if (extras.containsKey("link_to_prescription") && extras.getBoolean("link_to_prescription") ||
                            extras.containsKey("my_account_card") && extras.getBoolean("my_account_card")
                        ) {
                            navigationMode = 2
                        } else {
                            viewModel.isFromDeepLink = false
                        }
                    }
                }
            }
        }

        // Without a kept deep link or the feature flag, the refill tab is forced unless mode 1 is
        // already set.
        if (!viewModel.isFromDeepLink && !isFeatureEnabled && navigationMode != 1) {
            navigationMode = 0
        }
        val mode = navigationMode
        logger.log("navigation mode :$mode")
        with(viewModel) {
            toolbarStatusStream.update(toolbarStatusStream.value().copy(fab = 0))
        }
        // The layout listener receives the mode as it stands now, and later changes do not reach
        // it.
        binding?.tabLayout?.viewTreeObserver?.addOnGlobalLayoutListener(TabLayoutGlobalLayoutListener(this, mode))
        binding?.tabLayout?.addOnTabSelectedListener(RxTabSelectionListener(this))
        openTab(navigationMode)
        isViewActive = true
        // The callback is bound to the view's lifecycle, so it is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, RxBackPressedCallback(this))
    }

    fun setAccounts(accounts: ArrayList<AdapterItem>?, listener: DeLinkSheetListener?, shouldCheckLiveData: Boolean) {
        // An empty list triggers a reload instead of cards, while a null list builds none. Care
        // reminder arguments limit the cards to primary accounts.
        dismissProgressDialog()
        accountType = listener
        val items = ArrayList<CardItem<*, *, *>>()
        this.accounts?.clear()
        this.accounts = accounts

        if (accounts != null && accounts.size == 0) {
            viewModel.loadLinkedAccounts()
        } else if (arguments?.getBoolean("is_from_care_reminder") == true) {
            this.accounts?.filter { it.primary }?.forEach {
                items.add(LinkedAccountsAdapter(this, it, listener))
            }
        } else {
            this.accounts?.forEach {
                items.add(LinkedAccountsAdapter(this, it, listener))
            }
        }

        // When a pending member status has details, accountsLiveData's list is emptied in place
        // and set, which notifies observers with the empty list. The details are then added
        // without a new notification. A new LiveData observer receives the current value once
        // active, so the observer added below sees the filled list. The details must be a
        // MutableList of PharmacyLinkedAccountDetail for the cast.
        if (shouldCheckLiveData) {
            val status = viewModel.memberLiveData.value
            if (status != null && status.details != null) {
                val linkedStatus = viewModel.accountsLiveData
                val collection = linkedStatus.value ?: ArrayList()
                collection.removeIf { true }
                linkedStatus.value = collection
                viewModel.accountsLiveData.value?.addAll(
                    viewModel.memberLiveData.value?.details as MutableList<PharmacyLinkedAccountDetail>
                )
            }
            viewModel.accountsLiveData.observe(this, LinkedStatusObserver(this))
        }

        accountsAdapter?.clearItems()
        accountsAdapter?.setItems(items)

        // Auto-open happens only on the first call, with at least one account and no pending
        // details. With one card or none (care-reminder filtering can drop all), it sets
        // linkedFlag and isAutoSelected and opens the first account when on tab 2. With more
        // cards, the first account opens only for a my_account_card request. The account opened is
        // accounts[0], even when filtering left it out.
        if (!hasLoadedAccounts && accounts != null) {
            val first = accounts.getOrNull(0)
            if (first != null) {
                // Auto-open only while no linked status list is pending
                val statusValue = viewModel.memberLiveData.value
                if (statusValue?.details == null || statusValue.details?.size == 0) {
                    if (items.size <= 1) {
                        viewModel.linkedFlag = true
                        isAutoSelected = true
                        if (navigationMode == 2) {
                            openPrescriptions(first)
                        }
                    } else if (arguments?.getBoolean("my_account_card") == true) {
                        openPrescriptions(first)
                    }
                }
            }
        }

        // With a single card, the account info toggle is hidden.
        if (items.size == 1) {
            binding?.accountInfo?.visibility = View.GONE
        }

        val manager = viewModel.networkScheduler
        val user = manager.getUser()
        // Saved on every call. For example, three accounts filtered down to one primary card store
        // false.
        user.has_child_accounts = items.size > 1
        manager.saveUser(user)

        // Analytics are sent only when the container is empty, shouldCheckLiveData is set and no
        // auto-open happened in this call. The card count is sent as a string in both maps.
        if (childFragmentManager.findFragmentById(R.id.tab_refill_container) == null) {
            if (shouldCheckLiveData && !viewModel.linkedFlag) {
                viewModel.run {
                    val count = items.size.toString()
                    showEvent(analyticsTracker, AnalyticsEvent(
                        "linkedaccounts",
                        hashMapOf("eVar93" to count),
                        hashMapOf("event54" to count)
                    ))
                }
            }
        }

        // linkedFlag set during this call affects only this call's analytics check, and is then
        // reset.
        viewModel.linkedFlag = false
        hasLoadedAccounts = true
    }

    fun setInlineMessageView(visible: Boolean) {
        // Waits until the view lifecycle is resumed. With no view lifecycle, nothing happens.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            owner.lifecycleScope.launchWhenResumed {
                binding?.inlineMessage?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    fun toggleAccountsSelection(state: Boolean) {
        viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
        // An empty list returns here. A null list passes this check, becomes an empty copy below
        // and makes setAccounts reload the accounts.
        if (accounts?.size == 0) return
        // With state true, every unselected account becomes selected. With false, every selected
        // account is cleared.
        accounts?.filter { it.selected == !state }?.forEach { it.selected = state }
        setupRecyclerView()
        // Rebuilt from a copy, because setAccounts clears the current list before taking the new
        // one.
        setAccounts(ArrayList(accounts.orEmpty()), accountType, false)
    }

    fun setupRecyclerView() {
        // Each call installs a new layout manager and an empty adapter, dropping the previous
        // cards.
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager

        val items = ArrayList<CardItem<*, *, *>>()
        accountsAdapter = CardAdapter(items)
        binding?.recyclerView?.adapter = accountsAdapter
    }

    fun openTab(mode: Int) {
        // Records the mode first. If a fragment with that tab's tag is already added, nothing else
        // happens. Otherwise the tab fragment replaces the container's content and the transaction
        // goes on the back stack. Failures, such as a commit after state was saved, are printed,
        // and the tab stays as it was.
        navigationMode = mode
        try {
            val tag = tabTag(mode)
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isAdded) return

            val tabFragment = createTabFragment(mode)
            val transaction = childFragmentManager.beginTransaction()
            tabFragment?.let { transaction.replace(R.id.tab_refill_container, it, tag) }
            transaction.addToBackStack(null)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openPrescriptions(account: AdapterItem?) {
        // Opens one account's prescriptions in the container under tabTag(2). Unlike openTab, this
        // adds no back-stack entry. The loading view shows first.
        viewModel.clearPending()
        setInlineMessageView(false)
        selectedAccount = account
        navigationMode = 2
        isRefillOpen = true
        showLoading()
        try {
            val tag = tabTag(2)
            val fragment = RxMyPrescriptionsFragment()
            val transaction = childFragmentManager.beginTransaction()
            val bundle = Bundle()
            selectedAccount?.let { bundle.putInt("PERSON_ID", it.id) }
            bundle.putString("FIRST_NAME", selectedAccount?.firstName)
            // A null account gives null here, so the view model's isPrimary is used instead.
            if (selectedAccount?.primary != null) {
                selectedAccount?.let { bundle.putBoolean("isPrimary", it.primary) }
            } else {
                bundle.putBoolean("isPrimary", viewModel.isPrimary)
            }
            arguments?.let { bundle.putBoolean("is_from_care_reminder", it.getBoolean("is_from_care_reminder")) }
            arguments?.getString("opportunityType")?.let { bundle.putString("opportunityType", it) }

            // The cast needs histories to be an ArrayList of Parcelable. Otherwise it throws, the
            // catch prints the error, and no screen is committed.
            if (!selectedAccount?.histories.isNullOrEmpty()) {
                bundle.putParcelableArrayList(
                    "PRESCRIPTION_LIST",
                    selectedAccount?.histories as ArrayList<out Parcelable>
                )
            }
            // SHOW_TAB carries the view model's tabName.
            bundle.putString("SHOW_TAB", viewModel.tabName)
            fragment.arguments = bundle
            // Registered so the prescriptions screen's "103" result reaches resultListener.
            setFragmentResultListener("103", resultListener)

            if (fragment.isAdded) return
            transaction.replace(R.id.tab_refill_container, fragment, tag)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showRefillContent() {
        binding?.apply {
            // The content and the empty view show together here.
            refillContent.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        binding?.apply {
            refillContent.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
        }
        setInlineMessageView(false)
    }

    fun showEmptyState() {
        // Collapses the selection first, which rebuilds the cards unless the list is empty.
        toggleAccountsSelection(false)
        binding?.apply {
            emptyLayout.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
        }
    }

    fun showLinkAccountDialog() {
        viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED)
        viewModel.clearPending()
        viewModel.run {
            showEvent(analyticsTracker, AnalyticsEvent(
                "prescriptioncheckbox",
                hashMapOf("eVar1" to "app:prescriptions"),
                hashMapOf("event163" to 1)
            ))
        }
        // The link dialog is shown under tag "m", and the accounts refresh at once without waiting
        // for the dialog.
        LinkAccountDialog(false).show(childFragmentManager, "m")
        viewModel.refreshLinkedAccounts()
    }

    fun resetRefillScreen() {
        viewLifecycleOwnerLiveData.value?.let { owner ->
            owner.lifecycleScope.launchWhenResumed {
                navigationMode = 0
                selectFirstTab()
            }
        }
    }

    fun selectFirstTab() {
        binding?.tabLayout?.getTabAt(0)?.select()
    }

    /**
     * The prescriptions tab (2) of a signed-in pharmacy user: the list of linked accounts, loaded
     * again, from which the prescriptions of one account open.
     */
    fun trackAndShowPrescriptions() {
        openTab(2)
        viewModel.loadLinkedAccounts()
    }

    fun showSnackbar(view: View?, message: String?) {
        // Nothing shows for a null message or a null view. Otherwise a long snackbar appears with
        // white text on red.
        if (message == null) return
        val snackbar = if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_LONG) else null
        val snackbarView = snackbar?.view
        val textView = snackbarView?.findViewById<TextView>(R.id.snackbar_text)
        textView?.setTextColor(Color.WHITE)
        snackbarView?.setBackgroundColor(Color.RED)
        snackbar?.show()
    }

    /**
     * Maps a tab index to its child fragment. Mode 2 builds no fragment; it shows and resets the
     * account list, so openTab commits a transaction with no replace for that mode. Any mode other
     * than 0, 1 or 2 also returns null.
     */
    fun createTabFragment(mode: Int): BaseFragment<*>? {
        return when (mode) {
            0 -> {
                val fragment = RefillFragment()
                val bundle = Bundle()
                bundle.putBoolean("homeFragment", viewModel.isFromHome)
                fragment.arguments = bundle
                // Refill tab results arrive under "108".
                setFragmentResultListener("108", resultListener)
                fragment
            }
            1 -> {
                val fragment = RxByNumberFragment()
                val bundle = Bundle()
                bundle.putBoolean("homeFragment", viewModel.isFromHome)
                fragment.arguments = bundle
                // Refill-by-number results arrive under "109".
                setFragmentResultListener("109", resultListener)
                fragment
            }
            2 -> {
                setupRecyclerView()
                binding?.apply {
                    loadingView.visibility = View.GONE
                    refillContent.visibility = View.VISIBLE
                }
                null
            }
            else -> null
        }
    }

    /**
     * Forwards a code-1 result to the tab fragment that owns its key, found by tabTag. "108" goes
     * to RefillFragment, "109" to RxByNumberFragment, and "103" to RxMyPrescriptionsFragment under
     * tab 2's tag. Other codes, other keys and fragments of another type are ignored.
     */
    val resultListener: (String, Bundle) -> Unit = { requestCode, data ->
        val code = data.getInt("fragmentResultCode")
        when (requestCode) {
            "108" -> {
                if (code == 1) {
                    val fragment = childFragmentManager.findFragmentByTag(tabTag(0))
                    if (fragment is RefillFragment) {
                        // The code is written back as 1 before forwarding.
                        data.putInt("fragmentResultCode", 1)
                        fragment.onResult("108", data)
                    }
                }
            }
            "109" -> {
                if (code == 1) {
                    val fragment = childFragmentManager.findFragmentByTag(tabTag(1))
                    if (fragment is RxByNumberFragment) {
                        data.putInt("fragmentResultCode", 1)
                        fragment.onResult("109", data)
                    }
                }
            }
            "103" -> {
                if (code == 1) {
                    val fragment = childFragmentManager.findFragmentByTag(tabTag(2))
                    if (fragment is RxMyPrescriptionsFragment) {
                        data.putInt("fragmentResultCode", 1)
                        fragment.onResult("103", data)
                    }
                }
            }
        }
    }

    /**
     * Returns the fragment it was built with.
     */
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    /**
     * Adapts a function to an Observer, with equality following the wrapped function.
     */
    class ObserverWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>,
        FunctionAdapter
    {
        override fun onChanged(value: Any?) = function.invoke(value)

        override fun equals(other: Any?): Boolean {
            return (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())
        }

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Hard cast: a missing or non-owner value throws.
     */
    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore?>
    {
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Empty extras when the owner offers no defaults.
     */
    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    /**
     * Uses the owner's default factory, falling back to the fragment's own.
     */
    class ViewModelFactoryGetter(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<*>
    ) : Function0<ViewModelProvider.Factory>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Returns the owner, or null if it is not a ViewModelStoreOwner.
     */
    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }

    /**
     * isFeatureEnabled is read by bindViews when it chooses the tab. It is process-wide, so it
     * keeps its value across fragment instances.
     */
    companion object {

        /** Static state the click hosts read when their RxLinkedAccounts cases run. */
        @JvmField
        var isFeatureEnabled = false

        /**
         * The tag is a fixed numeric prefix, then " : ", then the position, so tabTag(1) ends in "
         * : 1". openTab, openPrescriptions and resultListener all rely on these same tags.
         */
        @JvmStatic
        fun tabTag(position: Int): String = "2131363237 : $position"
    }
}
