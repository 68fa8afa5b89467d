/*
 * Drives the pharmacy tab by turning the view model's events into navigation, dialogs, snackbars
 * and a grid of sized cards. bindViews must run before the card and badge code, because it creates
 * the binding, the grid adapter and a local broadcast receiver that onLifecycleDestroy later
 * unregisters. addScene rebuilds the tile list and sets tileEvent; that observer computes one card
 * height and refills the adapter. Sign-in flows register fragmentResultListener under a request
 * key before navigating, and a returned fragmentResultCode of 1 moves each flow on. The view model
 * comes from this fragment's own ViewModelStore through the small getter classes at the bottom.
 */
package com.eldenex.android.pharmacy

import app.account2.AccountManager
import app.cards.CardAdapter
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ScrollListBinding
import pharmacy.PharmacyCardDataHolder
import navigation.WebViewArgs
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.AutoFitGridLayoutManager
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.pharmacy.PharmacyViewModel
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.core.AppFeature
import dialogs.DialogControlsFactory
import app.dialog.DialogUtils
import kotlinx.coroutines.launch
import deeplink.deepLinkRequest
import app.pharmacy.ui.familyLinkCoroutine
import androidx.lifecycle.lifecycleScope
import app.preferences.PreferenceManager
import app.preferences.UtmLinks
import pharmacy.rx.ChatBrowseRunnable
import pharmacy.rx.RefreshStartUpDetailsCoroutine
import tasks.RefreshStartUpDetailsConsumer
import tasks.RefreshStartUpDetailsErrorHandler
import app.pharmacy.ui.AuthResultCallback
import app.pharmacy.ui.ErrorLogConsumer
import app.pharmacy.ui.PharmacyCardAdapter
import app.pharmacy.ui.PharmacyFragmentBase
import app.pharmacy.ui.SessionCallback
import app.pharmacy.ui.TraceClickListener
import web.WebTask
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.pharmacy.ui.PharmacyPollTask
import java.util.Timer
import kotlin.jvm.internal.FunctionAdapter

class PharmacyFragment : PharmacyFragmentBase<PharmacyViewModel>() {
    /**
     * Injected before use, and reading it earlier throws UninitializedPropertyAccessException. It
     * supplies the start-up refresh in the "5" result branch and the standard session fetched for
     * users not yet enrolled.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Injected. Its stored user decides, in the pharmacySignUpBundleEvent2 observer, whether the
     * enrollment path or the service-token path runs.
     */
    @Inject
    lateinit var raPreferenceManager: PreferenceManager

    /**
     * ViewModelLazy resolves this on first read. The owner lazy yields this fragment, so the
     * store, the factory and the creation extras all come from the fragment itself. Later reads
     * return the cached instance.
     */
    public override val viewModel: PharmacyViewModel by run {
        // NONE mode does no locking, so the first read of viewModel must happen on one thread; the
        // lifecycle callbacks that read it here run on the main thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(OwnerProvider(this)))
        ViewModelLazy(
            PharmacyViewModel::class,
            ViewModelStoreGetter(ownerLazy),
            ViewModelFactoryGetter(this, ownerLazy),
            CreationExtrasGetter(ownerLazy)
        )
    }
    override val layoutId = R.layout.fragment_pharmacy_new
    /**
     * Null until bindViews and again after onLifecycleDestroy. Most uses go through ?., but the
     * two snackbar observers cast its view and need it set.
     */
    private var binding: ScrollListBinding? = null
    /**
     * Created in bindViews and used with !! by the tileEvent observer and BadgeReceiver, so
     * neither may run before the view is bound.
     */
    private var adapter: CardAdapter? = null
    /**
     * Registered with LocalBroadcastManager in bindViews and unregistered in onLifecycleDestroy.
     * badgeIntentFilter holds the "ACTION_BADGE" filter it listens on.
     */
    private var badgeReceiver: BadgeReceiver? = null
    private var badgeIntentFilter: IntentFilter? = null
    /**
     * Holds the card height computed by the tileEvent observer. It is reset to 0 at the start of
     * each tile update and then given to every card item.
     */
    private val cardSizer = object { var cardHeight = 0 }

    init {
        // The Activity Result API accepts registrations only before the fragment is created, so
        // this registration happens during construction. AuthResultCallback receives whatever
        // result comes back.
        registerForActivityResult(StartActivityForResult(), AuthResultCallback(this))
    }

    // Handles the fragment results of the password ("35"), refresh ("5") and authentication flows
    private val fragmentResultListener: (String, Bundle) -> Unit =
        { requestCode: String, data: Bundle ->
            val resultCode = data.getInt("fragmentResultCode")
            logger.log("result :${requestCode} ," + resultCode)
            when {
                // Password screen result. With code 1, the same result bundle becomes the
                // authentication screen's arguments, stamped with fragmentRequestKey 2, so that
                // screen answers under "2". This lambda handles "2" in its else branch.
                requestCode == "35" -> {
                    if (resultCode == 1) {
                        data.putInt("fragmentRequestKey", 2)
                        // The listener is registered under "2" before navigating. The lambda
                        // refers to its own property, which is already assigned by the time any
                        // result arrives.
                        this.setFragmentResultListener("2", this.fragmentResultListener)
                        findNavController().navigate(
                            R.id.authentication_fragment,
                            data,
                            null
                        )
                    }
                }

                // Refresh result. With code 1, the progress dialog closes and connectingEvent
                // reports true. The start-up details are then fetched on the IO scheduler. The
                // consumer and the error handler both run on the main thread and both receive the
                // result bundle.
                requestCode == "5" -> {
                    if (resultCode == 1) {
                        dismissProgressDialog()
                        with(viewModel) {
                            connectingEvent.postValue(true)
                            accountManager.refreshStartUpDetails()
                                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                                    RefreshStartUpDetailsConsumer(
                                        viewModel,
                                        data
                                    ), RefreshStartUpDetailsErrorHandler(
                                        viewModel,
                                        data
                                    )
                                )
                        }
                    }
                }

                else -> {
                    // Every other key, such as "2" from authentication and "6" from the password
                    // screen, resumes the current scene on code 1. In all three branches, a bundle
                    // without fragmentResultCode reads as 0 and is ignored.
                    if (resultCode == 1) {
                        dismissProgressDialog()
                        viewModel.resumeCurrentScene()
                    }
                }
            }
        }

    override fun initViews() {
        // The event's bundle is passed unchanged as the chat details screen's arguments.
        viewModel.openPharmacyChatEvent.observe(this, ObserverWrapper {
            findNavController().navigate(
                R.id.action_PharmacyFragment_to_RxDetailsFragment, it, null
            )
        })
        viewModel.signUpUrlEvent.observe(this, ObserverWrapper {
            // A null bundle or a missing flag counts as false, because only an explicit true
            // passes the == true test.
            viewModel.fetchSSoWebLinkAfterAuthentication(isAddPharmacy = it?.getBoolean("isAddPharmacy") == true)
        })
        viewModel.pharmacySignUpBundleEvent.observe(this, ObserverWrapper {
            it?.let { bundle ->
                bundle.getString("url_key")?.let { url ->
                    val mBundle: Bundle = WebViewArgs.build(R.string.title_pharmacy_chat, url, url)
                    mBundle.putBoolean("enableBackInWeb", true)
                    // Navigating with an action id that the current destination lacks throws, so
                    // the web view opens only while this screen is current and attached. Otherwise
                    // the event is dropped.
                    if (isOnPharmacyScreen() && isAdded) {
                        findNavController().navigate(
                            R.id.action_PharmacyFragment_to_webviewCacheFragment,
                            mBundle,
                            null
                        )
                    }
                }

            }
        })
        // The !! throws on a null emission. Users not yet enrolled in the pharmacy get the
        // standard session fetched on IO, with SessionCallback running on the main thread.
        // Enrolled users need a non-empty service_token to call fetchSSoLink. A missing or empty
        // token shows the session-expiry toast instead.
        viewModel.pharmacySignUpBundleEvent2.observe(this, ObserverWrapper { bundle: Bundle? ->
            bundle!!
            if (!raPreferenceManager.getUser().enrolledInPharmacy) {
                val arguments = Bundle().apply {
                    putBoolean("REQUEST_PHARMACY_ENROLL", true)
                }
                if (!raPreferenceManager.getUser().enrolledInPharmacy) {
                    // Not enrolled yet: fetch the standard session first
                    accountManager.getStandardSession()?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        ?.subscribe(SessionCallback(this), ErrorLogConsumer())
                }
            }
            else if (bundle.containsKey("service_token")) {
                // getString with a default returns "" for a token stored as null, so that case
                // also reaches the toast.
                if (bundle.getString("service_token", "").isNotEmpty()) {
                    viewModel.fetchSSoLink(bundle.getString("service_token", ""))
                } else Toast.makeText(
                    requireContext(), getString(R.string.error_msg_session_expiry), Toast.LENGTH_SHORT
                ).show()
            } else Toast.makeText(
                requireContext(), getString(R.string.error_msg_session_expiry), Toast.LENGTH_SHORT
            ).show()
        })
        // Same hand-off to authentication as the "35" branch. Key 2 goes onto the event's bundle
        // (skipped when the bundle is null, and the screen then opens without arguments), and the
        // listener is registered under "2" first.
        viewModel.loadingBundleEvent.observe(this, ObserverWrapper {
            it?.putInt("fragmentRequestKey", 2)
            this.setFragmentResultListener("2", this.fragmentResultListener)
            findNavController().navigate(
                R.id.authentication_fragment, it, null
            )


        })
        // Transfer prescription
        viewModel.transferRxEvent.observe(this, ObserverWrapper {
            // Opens the transfer screen only while this screen is the current destination.
            // Otherwise the event has no effect.
            if (isOnPharmacyScreen()) {
                findNavController().navigate(
                    R.id.action_PharmacyFragment_to_RxTransferFragment, null, null
                )
            }
        })
        // Link my family
        viewModel.linkMyFamilyEvent.observe(this, ObserverWrapper {
            // openPasswordFragmentForResult returns early when the fragment is hidden or detached,
            // or when its activity is gone, so the event can be lost in those states.
            openPasswordFragmentForResult()
        })
        viewModel.loginSignupEvent.observe(this, ObserverWrapper {
            // Casting a null view to View throws, so this observer needs the binding created by
            // bindViews.
            val view = binding?.contentView as RecyclerView?
            val title = this.getString(
                R.string.enroll_loyalty_access_chat,
                this.getString(R.string.brand_name)
            )

            val snackbar = Snackbar.make(view as View, title, Snackbar.LENGTH_LONG)
            val clickListener = TraceClickListener()
            snackbar.setAction("Enroll", clickListener)
            // Despite its name, this color becomes the snackbar's background tint. The action text
            // gets its own color below.
            @ColorInt val actionTextColorAlpha = ContextCompat.getColor(
                this.requireContext(), R.color.brand_blue
            )
            val snackbarLayout = snackbar.view
            snackbarLayout.backgroundTintList = ColorStateList.valueOf(actionTextColorAlpha)
            snackbar.setActionTextColor(-1)
            snackbar.show()
        })
        // Same styling as the sign-up snackbar, but with a fixed message and no action button.
        viewModel.openLoginSignupEvent.observe(this@PharmacyFragment, ObserverWrapper {
            val view = binding?.contentView as RecyclerView?
            val title = "Please sign in first and then come back to chat "
            val snackbar = Snackbar.make(view as View, title, Snackbar.LENGTH_LONG)

            val actionTextColorAlpha = ContextCompat.getColor(this.requireContext(), R.color.brand_blue)
            val snackbarLayout = snackbar.view
            snackbarLayout.backgroundTintList = ColorStateList.valueOf(actionTextColorAlpha)
            snackbar.setActionTextColor(-1)
            snackbar.show()

        })
        viewModel.linkAccountBundleEvent.observe(this@PharmacyFragment, ObserverWrapper {
            if (isAdded)
                // Runs only while the fragment is attached, and the !! throws if the event carries
                // null.
                scheduleRefresh(it!!)
        })
        // Both checks must pass: the fragment is attached and this screen is the current
        // destination.
        viewModel.rxSceneReminderEventAlias.observe(this@PharmacyFragment, ObserverWrapper {
            if (isAdded) {
                if (isOnPharmacyScreen()) {
                    findNavController().navigate(
                        R.id.action_PharmacyFragment_to_riteCareFragment, null, null
                    )
                }
            }
        })
        viewModel.sessionErrorEventAlias.observe(this@PharmacyFragment, ObserverWrapper {
            showError(it!!, false)
        })
        viewModel.familyEvent.observe(this@PharmacyFragment, ObserverWrapper {
            // lifecycleScope follows the fragment's lifecycle, so the coroutine is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch {
                familyLinkCoroutine(this@PharmacyFragment)
            }
        })

        viewModel.chatLoggedInEvent.observe(this@PharmacyFragment, ObserverWrapper {
            // The terms dialog is built anew each time the event fires. Cancel just closes it.
            val dialog = Dialog(this.requireActivity())
            dialog.setCancelable(true)
            val sheetView: View = this.requireActivity().layoutInflater.inflate(
                R.layout.pharmacy_user_agreement_sheet,
                null
            )
            dialog.setContentView(sheetView)
            val textView: TextView =
                sheetView.findViewById<View>(R.id.textViewDescription) as TextView
            val description = this.getString(
                R.string.pharmacy_chat_terms_condtions,
                this.getString(R.string.brand_rewards_name)
            )
            textView.text = description
            // Lets the long terms text scroll inside the TextView.
            textView.movementMethod = ScrollingMovementMethod()
            val cancelButton =
                sheetView.findViewById<View>(R.id.btn_cancel) as Button
            val continueButton =
                sheetView.findViewById<View>(R.id.btn_proceed) as Button
            cancelButton.setOnClickListener { dialog.dismiss() }
            // Continue closes the dialog first. It then starts ChatBrowseRunnable on a new
            // background thread with the current time, so that work does not run on the main
            // thread.
            continueButton.setOnClickListener {
                dialog.dismiss()
                val pharmacyViewModel: PharmacyViewModel = viewModel
                println("validateAndBrowseChat::")
                val date = Calendar.getInstance()
                val obj = Thread(ChatBrowseRunnable(pharmacyViewModel, date))
                obj.start()
            }

            dialog.show()
        })
        viewModel.connectingEventAlias.observe(this@PharmacyFragment, ObserverWrapper {
            // The !! throws on a null emission. True shows the progress dialog and false hides it.
            if (it!!)
                showProgressDialog()
            else dismissProgressDialog()
        })
        viewModel.rxSceneStateEvent.observe(this@PharmacyFragment, ObserverWrapper {
            val bundle = it.bundle
            when {
                // With child accounts, the screen resets and reopens linked accounts through
                // scheduleRefresh. Without them, the retry count restarts at 0 and the linked
                // accounts screen opens directly with the event's bundle, provided this screen is
                // current.
                it.hasChildAccounts -> {
                    scheduleRefresh(Bundle.EMPTY)
                }

                else -> {
                    RAApplication.retryCount = 0
                    when {
                        isOnPharmacyScreen() ->
                            findNavController().navigate(
                                R.id.action_PharmacyFragment_to_RxLinkedAccountsFragment,
                                bundle,
                                null
                            )
                    }
                }
            }
        })

        // Sizes and fills the cards. Example: a 2000 px display height, 150 px bottom tabs, a 168
        // px action bar, a 63 px status bar and 12 px dividers give each card (2000 − 150 − 168 −
        // 63 − 36) / 3 = 527 px after integer division.
        viewModel.tileEvent.observe(this@PharmacyFragment, ObserverWrapper {
            val cardList = ArrayList<PharmacyCardAdapter>()
            val start = System.currentTimeMillis()
            cardSizer.cardHeight = 0
            val activity = this.requireActivity()
            val res = activity.resources

            val dividerHeight = res.getDimensionPixelOffset(
                R.dimen.home_card_divider
            )
            val bottomTabHeight = res.getDimensionPixelOffset(
                R.dimen.home_tab_height
            )
            var actionBarHeight = 0
            val tv = TypedValue()
            // A theme without actionBarSize leaves the action bar height at 0.
            if (activity.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data, res.displayMetrics)
            }
            val contentView = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(contentView)

            // The top edge of the window's visible frame is taken as the status bar height.
            val statusBarHeight = contentView.top
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            // Three card rows share the height left under the bars
            cardSizer.cardHeight = (metrics.heightPixels - bottomTabHeight - actionBarHeight - statusBarHeight - dividerHeight * 3) / 3

            val metricsB = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metricsB)
            // The !! throws when the holder has no list. Every card gets the same height and the
            // holder's listener. Each card's lastClickTime starts at the moment the card is built.
            it.pharmacyCardDataList!!.forEach { item ->
                item.length = cardSizer.cardHeight
                val cardItem =
                    PharmacyCardAdapter(item, it.cardListener, AppFeature.PHARMACY)
                cardItem.lastClickTime = System.currentTimeMillis()

                cardList.add(cardItem)
            }
            // clear followed by addAll replaces the adapter's contents with this update's cards.
            adapter!!.clear()
            adapter!!.addAll(cardList)
            val finish = System.currentTimeMillis()
            val timeElapsed = finish - start
            logger.log("Time taken to setData: $timeElapsed" + "ms")
            try {
                // Sets key_from to -1 on the host intent once the cards are shown. A failure here
                // is printed, and the cards stay as set.
                this.activity?.let { hostActivity ->
                    if (hostActivity.intent.hasExtra("key_from")) {
                        hostActivity.intent.removeExtra("key_from")
                    }
                    hostActivity.intent.putExtra("key_from", -1)
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        })
        viewModel.connectErrorEvent.observe(this@PharmacyFragment, ObserverWrapper {
            showError(it!!, false)
        })
        viewModel.prescriptionEvent.observe(this@PharmacyFragment, ObserverWrapper {
            // A fixed page plus the UTM suffix for "pharmacy_page". Nothing opens when the
            // fragment has no context.
            val url = "https://www.store.example/pharmacy/scheduler" + UtmLinks.utmSuffixBuilder("pharmacy_page")
            this.context?.let { WebTask.openUrl(it, url) }
        })
        // Each emission passes through ScheduleUpdateObserver, which starts a poll task one second
        // later.
        viewModel.enrollmentCheckedEvent.observe(
            this@PharmacyFragment,
            ObserverWrapper(
                ScheduleUpdateObserver(
                    viewModel,
                    this@PharmacyFragment
                )
            )
        )
        // Card number removed: the session expired, ask for the password again
        viewModel.accountManager.cardNumberDeletedEvent.observe(this, ObserverWrapper {
            // Ignored unless this screen is the current destination.
            if (findNavController().currentDestination?.id != R.id.PharmacyFragment)
                return@ObserverWrapper
            // A null content skips the dialog.
            val isCardNumberDeleted = it.getContentIfNotHandled() as Boolean?
            if (isCardNumberDeleted != null) {
                val mainActivity = DialogUtils.getMainActivity(this@PharmacyFragment)
                if (mainActivity != null) {
                    // The dialog receives an empty callback and openPasswordFragmentForResult as
                    // its last two arguments. No dialog appears when no main activity is found.
                    DialogControlsFactory.showOkDialog(
                        mainActivity,
                        getString(R.string.error),
                        getString(R.string.error_msg_session_expiry),
                        getString(R.string.startup_ok),
                        {},
                        this::openPasswordFragmentForResult
                    )
                }
            }
        })
    }

    /**
     * Requests the password screen and routes its answer, under key "6", to the else branch of
     * fragmentResultListener.
     */
    private fun openPasswordFragmentForResult() {
        // activity?.isDestroyed != false is true for a null activity as well as a destroyed one.
        // Both cases return here, along with a hidden or detached fragment.
        if (!isVisible || !isAdded || this.activity?.isDestroyed != false) {
            return
        }
        // Registered before navigating so the result reaches this fragment's listener.
        setFragmentResultListener("6", fragmentResultListener)
        findNavController().navigate(
            deepLinkRequest(R.string.dl_password, bundleOf("fragmentRequestKey" to 6))
        )
    }

    /**
     * Rebuilds the tiles and sets tileEvent through setValue, which LiveData requires on the main
     * thread. Users without child accounts see the loading state first.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)
        with(viewModel) {
            if (!sessionRepository.getUser().has_child_accounts) {
                loadingEvent.value = true
            }
            resetDataList()
            // With acrEnabled, a list of exactly 7 tiles loses its second entry and is left with
            // 6. A list of any other size is kept as it is.
            if (accountManager.sessionStorage.getUser().acrEnabled) {
                if (tiles != null && tiles?.size == 7) tiles!!.removeAt(1)
            } else {
                // This branch reads tiles[1], so it needs a non-null list with at least two
                // entries or it throws.
                tiles!![1].javaClass
                tiles!![1].javaClass
            }
            // The holder pairs the tiles with the view model's rowClickListener for the tileEvent
            // observer.
            tileEvent.value = PharmacyCardDataHolder(tiles, rowClickListener)
        }
    }


    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        binding = null
        // The receiver is unregistered only when a context is still available. The field is
        // cleared either way.
        badgeReceiver?.let { receiver ->
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
        }
        badgeReceiver = null
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        with(viewModel) {
            // Each resume starts a start-up details refresh in viewModelScope. That scope outlives
            // the view and ends when the view model is cleared.
            viewModelScope.launch { RefreshStartUpDetailsCoroutine(this@with).execute() }
        }
        viewModel.setTitle(getString(R.string.tab_pharmacy))
    }

    /**
     * id always holds the last view looked up, so the exception at the end names the first
     * required view that is missing. For example, a layout without the chat image fails with
     * fragment_chat_img's resource name.
     */
    override fun bindViews(view: View) {
        var id = R.id.cart_badge_layout
        val cartBadgeLayout = ViewBindings.findChildViewById<TextView>(view, id)
        if (cartBadgeLayout != null) {
            id = R.id.fragment_chat_img
            val chatImg = ViewBindings.findChildViewById<ImageView>(view, id)
            if (chatImg != null) {
                id = R.id.fragment_pharmacy_chat_txt
                val chatTxt = ViewBindings.findChildViewById<TextView>(view, id)
                if (chatTxt != null) {
                    id = R.id.fragment_pharmacy_reminder_txt
                    val reminderTxt = ViewBindings.findChildViewById<TextView>(view, id)
                    if (reminderTxt != null) {
                        id = R.id.fragment_reminder_img
                        val reminderImg = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (reminderImg != null) {
                            id = R.id.llReminders
                            val llReminders = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (llReminders != null) {
                                id = R.id.pharmacy_recycler_view
                                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                if (recyclerView != null) {
                                    // The cast requires the root view to be a LinearLayout.
                                    val rootView = view as LinearLayout
                                    // Only the reminder text, the reminder row and the list go
                                    // into the binding. The other views are looked up so that a
                                    // missing one fails the lookup.
                                    binding = ScrollListBinding(
                                        reminderTxt,
                                        llReminders,
                                        recyclerView
                                    )

                                    val numColumns = 2
                                    val ctx = context
                                    var layoutManager: AutoFitGridLayoutManager? = null
                                    // Receives 2 as its column argument, and its columnWidth is
                                    // set to 500.
                                    layoutManager = AutoFitGridLayoutManager(numColumns)
                                    layoutManager.columnWidth = 500
                                    (binding?.contentView as RecyclerView?)?.layoutManager =
                                        layoutManager
                                    // The adapter starts empty and is shared through the field
                                    // with the tile observer and BadgeReceiver. The list below
                                    // gets a fixed size, this adapter, and motion-event splitting
                                    // turned off, so a touch is not split across several cards.
                                    val adapter = CardAdapter(ArrayList())
                                    this.adapter = adapter
                                    (binding?.contentView as RecyclerView?)?.setHasFixedSize(true)
                                    (binding?.contentView as RecyclerView?)?.adapter = adapter
                                    (binding?.contentView as RecyclerView?)?.isMotionEventSplittingEnabled =
                                        false
                                    // Listens for local "ACTION_BADGE" broadcasts while the view
                                    // exists.
                                    badgeIntentFilter =
                                        IntentFilter("ACTION_BADGE")
                                    badgeReceiver = BadgeReceiver()
                                    val badgeReceiver2: BadgeReceiver? = badgeReceiver
                                    val localManager = LocalBroadcastManager.getInstance(requireActivity())
                                    localManager.registerReceiver(badgeReceiver2!!, badgeIntentFilter!!)
                                    // Returning here skips the missing-view exception below.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val s = "Missing required view with ID: "
        val name = view.resources.getResourceName(id)
        throw NullPointerException(s.plus(name))
    }

    /**
     * A missing badge extra reads as DEFAULT_VALUE, and a count of 0 is treated the same way, so
     * neither refreshes the cards. Any other count redraws the whole list. The !! throws if the
     * adapter was never created.
     */
    inner class BadgeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val cartCount = intent.getIntExtra("badge", DEFAULT_VALUE)
            if (cartCount != DEFAULT_VALUE) {
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns false when the controller has no current destination.
     */
    fun isOnPharmacyScreen(): Boolean {
        val current = findNavController().currentDestination?.id
        return current == R.id.PharmacyFragment
    }

    /**
     * Supplies this fragment as the owner for the view model lookups below.
     */
    class OwnerProvider(private val fragment: Fragment) : Function0<Fragment>
    {
        override fun invoke() = fragment
    }

    /**
     * Adapts a Kotlin function to a LiveData Observer. equals and hashCode follow the wrapped
     * function, so two wrappers around the same function compare equal.
     */
    class ObserverWrapper<T>(private val function: Function1<T, Unit>) : Observer<T>,
        FunctionAdapter
    {
        override fun onChanged(value: T) = function.invoke(value)

        override fun equals(other: Any?): Boolean =
            (other is Observer<*> && other is FunctionAdapter) &&
                (function == other.getFunctionDelegate())

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Each invocation creates a new Timer. That Timer's own background thread runs
     * PharmacyPollTask once after 1000 ms, off the main thread.
     */
    class ScheduleUpdateObserver(
        private val model: PharmacyViewModel,
        private val fragment: PharmacyFragment
    ) :
        Function1<Boolean, Unit>
    {
        override fun invoke(isError: Boolean)
        {
            // Runs the task once, one second from now
            val task = PharmacyPollTask(isError, model, fragment)
            Timer().schedule(task, 1000)
        }
    }

    /**
     * Reads the store of the owner returned by ViewModelFactory. The hard cast throws if that
     * owner is null or not a ViewModelStoreOwner.
     */
    class ViewModelStoreGetter(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore>
    {
        override fun invoke() = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Falls back to empty extras when the owner has no default factory. A Fragment provides one,
     * so the fragment's defaults are used here.
     */
    class CreationExtrasGetter(private val viewModelLazy: Lazy<*>) : Function0<CreationExtras>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    /**
     * Returns the owner's default factory, or the fragment's own factory when the owner offers
     * none.
     */
    class ViewModelFactoryGetter(
        private val fragment: Fragment,
        private val viewModelLazy: Lazy<*>
    ) : Function0<ViewModelProvider.Factory>
    {
        override fun invoke() =
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * Despite its name, this returns the owner rather than a factory: the fragment cast to
     * ViewModelStoreOwner, or null.
     */
    class ViewModelFactory(private val ownerProvider: OwnerProvider) : Function0<ViewModelStoreOwner?>
    {
        override fun invoke() = ownerProvider.invoke() as? ViewModelStoreOwner
    }

    companion object {
        /**
         * Sentinel read as the badge count when the broadcast carries none.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Posts NavigationTarget.Reset, then navigates to linked accounts 500 ms later on the calling
     * thread's Looper. On a thread without a Looper, only the reset is posted. An exception in the
     * delayed call is dropped, and one during setup is printed.
     */
    fun scheduleRefresh(bundle: Bundle) {
        try {
            viewModel.globalEvents.post(NavigationTarget.Reset)
            val looper = Looper.myLooper()
            if (looper != null) {
                val handler = Handler(looper)
                handler.postDelayed(
                    {
                        @Suppress("TooGenericExceptionCaught")
                        try {
                            viewModel.navigateToLinkedAccountsFromDashboard()
                        } catch (e: Exception) {
                        }
                    }, 500
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
