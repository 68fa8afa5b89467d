/*
 * Drives a rewards tab: the points balance, bonus cash, automatic point conversion and a loyalty
 * barcode, drawn as a Compose screen inside a view-bound layout. bindViews calls updateUi, which
 * renders a placeholder RewardsViewState and asks the view model to load data. The LiveData
 * observers set up in initViews receive the results and call updateBonusCashData, which rebuilds
 * the whole view state and renders it again. Taps on the screen come back through
 * RewardsViewActions to methods here, action objects or viewModel.actionNavTo. The loyalty profile
 * arrives over RxJava, subscribed on the io scheduler and observed on the main thread, and fills
 * barcodeValue and walletCard for later renders.
 */
package com.eldenex.android.rewards

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import account.auth.AuthIntent
import app.rewards.bonuscash.ErrorConsumer
import app.rewards.bonuscash.SessionConsumer
import com.eldenex.android.R
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.entity.bonuscash.AutoConvertedRewardsPointsData
import com.eldenex.entity.bonuscash.ConvertPointsToBonusCashData
import com.eldenex.entity.bonuscash.RewardsRule
import com.eldenex.logic.bonuscash.RewardsViewModel
import app.rewards.conversion.ConversionPointsSheet
import app.formatting.CurrencyFormatter
import app.binding.NestedLayoutBinding
import app.dialog.DialogUtils
import app.network.messageOf
import events.ScreenEventFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import results.DeepLinks
import app.preferences.PreferenceManager
import retrofit2.HttpException
import rewardsscreen.RewardsScreen
import rewards4.RewardsViewActions
import rewards5.ShowBarcodeAction
import rewards5.OpenRewardsWebsiteAction
import rewards5.OpenStoreSelectorAction
import rewards5.ShowFirstInfoDialogAction
import rewards5.ShowOptionsDialogAction
import rewards5.ShowSecondInfoDialogAction
import rewards5.ValreZoLambda
import rewards5.EnableAutoConversionAction
import rewards5.UpdateAutoConversionAction
import rewards5.DisableAutoConversionAction
import app.rewards.history.RewardsViewState
import app.signup.PasswordPolicy
import analytics2.AnalyticsEvent
import ui.RewardsDisplayState
import app.email.DateFormats
import app.email.ResourceProvider
import app.loyalty.LoyaltyWalletDetails
import util.eventsOf

/**
 * Also serves as the ConversionPointsSheet host: the span and points-arithmetic overrides below
 * are the sheet's callbacks. They work in blocks of 1000 points and are capped by maxPoints.
 */
class RewardsFragment : Hilt_RewardsFragment<RewardsViewModel>(), ConversionPointsSheet.ConversionPointsHost  {
    lateinit var sessionState: AccountManager

    /**
     * Built in profileConsumer once a loyalty number is known; it stays null until then.
     */
    var walletCard: LoyaltyWalletDetails? = null

    override val viewModel: RewardsViewModel by viewModels()

    override val layoutId = R.layout.fragment_rewards

    /**
     * Copied from the pending bonus cash of each balance update and passed into every
     * RewardsViewState built afterwards.
     */
    private var promoCode: String? = ""

    // Rebinds the views when the result for request code "2" arrives
    private val fragmentResultListener: (String, Bundle) -> Unit = { requestCode, _ ->
        if (requestCode == "2") {
            // view!! throws if this runs while the fragment has no view, so it must only run
            // between view creation and onDestroyView.
            bindViews(view!!)
        }
    }

    /**
     * Registration sits in init because the Activity Result API requires register calls before the
     * fragment is started; the callback here ignores whatever result comes back.
     */
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    lateinit var trackAEPEvent: AepEventForwarder

    lateinit var raPreferenceManager: PreferenceManager

    lateinit var milestonesAdapter: ResourceProvider

    /**
     * Set from wellnessPoints on every convertResult update. parseAmount, pointsRequiredFor and
     * updateUi read it, so it stays 0 until the first result arrives.
     */
    var maxPoints = 0

    /**
     * Kept so that showConversionSuccess can report it in analytics, with "0.0" sent while it is
     * still null.
     */
    private var bonusCashCode: String? = null

    /**
     * Empty string after a profile load error, the formatted loyalty number after a success, null
     * before either.
     */
    var barcodeValue: String? = null

    var binding: NestedLayoutBinding? = null

    private var loyaltyProfileDisposable: Disposable? = null

    /**
     * Read from the "FROM_SCAN" argument and consumed once by addScene.
     */
    private var fromScan: Boolean = false

    override fun onInitialize(arguments: Bundle?) {
        arguments?.run {
            fromScan = getBoolean("FROM_SCAN", false)
        }
    }

    /**
     * With fromScan set, the flag is cleared before navigating to the load-to-card deep link, so a
     * later addScene loads the loyalty profile instead of navigating again.
     */
    override fun addScene(scene: Any) {
        super.addScene(scene)

        if (fromScan) {
            fromScan = false

            findNavController().navigate(DeepLinks.request(this, R.string.dl_load_to_card, arguments))
        } else {
            loadLoyaltyProfile()
        }
    }

    /**
     * The tablet flag and overlay height are read here but not passed on to anything in this
     * method.
     */
    override fun bindViews(view: View) {
        binding = NestedLayoutBinding.bind(view)

        val isTabletView = resources.getBoolean(R.bool.is_tablet)
        val overlayHeight = resources.getDimensionPixelOffset(R.dimen.home_overlay_height)

        // Created on each bind because it needs the current context; it replaces any earlier
        // instance.
        milestonesAdapter = ResourceProvider(requireContext())

        updateUi()
        viewModel.trackEvent(ScreenEventFactory.create())
    }

    /**
     * Observers are bound to the fragment itself, not to its view lifecycle, so they stay active
     * while the fragment exists.
     */
    override fun initViews() {
        with(viewModel) {
            loading.observe(this@RewardsFragment, { show ->
                if (show) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            })

            // When the view model publishes null, a three-level rule table (0–1000, 1001–2000,
            // 2001–3000) with zero points and flag "n" stands in, so the screen still renders
            // level descriptions.
            convertResult.observe(this@RewardsFragment, { result: ConvertPointsToBonusCashData? ->
                // Fallback data used when no result is available
                val sampleData = result ?: ConvertPointsToBonusCashData(
                    arrayListOf(
                        RewardsRule(0.0, 0, getString(R.string.reward_level_1_desc), 0, 1000),
                        RewardsRule(
                            0.0,
                            0,
                            getString(R.string.reward_level_2_desc),
                            1001,
                            2000
                        ),
                        RewardsRule(0.0, 0, getString(R.string.reward_level_3_desc), 2001, 3000)
                    ),
                    0,
                    0.0,
                    "N",
                    0,
                    "n",
                    "",
                    ""
                )

                maxPoints = sampleData.wellnessPoints

                updateBonusCashData(sampleData)
            })

            statusText.observe(this@RewardsFragment, { statusText ->
                showConversionSuccess(statusText)
            })

            // The analytics event fires only when the balance has a non-null bonus cash value,
            // which is sent as eVar123.
            balance.observe(this@RewardsFragment, { balances ->
                bonusCashCode = balances.bonusCash
                bonusCashCode?.let {
                    trackAEPEvent.sendEvent(
                        AnalyticsEvent(
                            "app:BonusCash click",
                            hashMapOf("eVar123" to it),
                            eventsOf("event101")
                        )
                    )
                }
                promoCode = balances.pendingBonusCash
            })

            // Acts only when convertPointsData already exists. A null update sets points to 0 and
            // the flag to "n", and the success text then receives a null amount.
            autoConvertedRewards.observe(this@RewardsFragment,
                { data: AutoConvertedRewardsPointsData? ->
                    viewModel.convertPointsData?.apply {
                        wellnessPoints = data?.currentRewardsPoints ?: 0
                        autoPointConversionFlag = data?.autoPointConversionFlag ?: "n"
                        updateBonusCashData(this)
                        showConversionSuccess(
                            data?.convertedBonusCash?.let { CurrencyFormatter.format(it) }

                        )
                        showMessage(getString(R.string.msg_success_auto_conversion_enabled))
                    }
                })

            // The flag is compared with "y" ignoring case. Any other value, including a null
            // update mapped to "n", takes the disable branch for both the tracking call and the
            // message.
            autoConversionFlag.observe(this@RewardsFragment, { data ->
                viewModel.convertPointsData?.apply {
                    autoPointConversionFlag = data ?: "n"
                    updateBonusCashData(this)
                    val message =
                        if (autoPointConversionFlag.equals("y", true)) {
                            viewModel.trackPointsConversion(
                                "app:form:enable-auto-conversion",
                                "app:form:enable-auto-conversion",
                                "${viewModel.threshold} Points",
                                "${viewModel.bonusCashLimit} Months"
                            )
                            getString(R.string.msg_success_auto_conversion_enabled)
                        } else {
                            viewModel.trackPointsConversion(
                                "app:form:disable-auto-conversion",
                                "app:form:disable-auto-conversion",
                                "${viewModel.threshold} Points",
                                "${viewModel.bonusCashLimit} Months"
                            )
                            getString(R.string.msg_success_auto_conversion_disable)
                        }
                    showMessage(message)
                }
            })

            // Only a true value acts: it shows the sign-in toast, reloads the profile and bonus
            // cash, re-renders and closes any progress dialog. False is ignored.
            autoConversionToggle.observe(this@RewardsFragment, {
                if (it) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sign_in_success_msg),
                        Toast.LENGTH_LONG
                    ).show()

                    loadLoyaltyProfile()
                    viewModel.loadBonusCashDetails()
                    updateUi()
                    dismissProgressDialog()
                }
            })

            // Every error from the view model goes to showError with false as its second argument.
            errors.observe(this@RewardsFragment, { throwable ->
                showError(throwable, false)
            })

            // The tab's links, through the screen's hosts: the coupons (the load-to-card screen), the points history,
            // the how-to-earn sheet and the rewards card's website.
            navigation.observe(this@RewardsFragment, { action ->
                when (action) {
                    is RewardsAction.OnValreZoClicked -> ValreZoLambda(this@RewardsFragment)()
                    is RewardsAction.NavigateToRewardsHistory -> ShowFirstInfoDialogAction(this@RewardsFragment)()
                    RewardsAction.NavigateToHowEarnRewards -> ShowOptionsDialogAction(this@RewardsFragment)()
                    RewardsAction.NavigateToMoreAboutRACard -> OpenRewardsWebsiteAction(this@RewardsFragment)()
                }
            })
        }
    }

    /**
     * Stores the chosen threshold and month count on the view model before deciding anything, so
     * later renders show the new selection either way.
     */
    internal fun requestConversion(pointToConvert: Int, promoDuration: Int) {
        with(viewModel) {
            trackAutoConversionSetting(true)
            threshold = pointToConvert
            bonusCashLimit = promoDuration
            expirationDate = DateFormats.formatMonth(
                promoDuration
            )
            dateFilter = DateFormats.formatDateOffsetMonths(promoDuration, null)
        }
        val currentRewardPoints = viewModel.convertPointsData?.wellnessPoints ?: 0
        if (currentRewardPoints >= pointToConvert) {
            // fire api request only if wellness point is > = threshold
            viewModel.convertPointsToCoinsCumulative()
        } else {
            // Example: with 800 current points and a 1000 threshold, no conversion runs; only auto
            // conversion is switched on.
            viewModel.enableDisableAutoConversion(true)
        }
    }

    /**
     * Bolds characters 0 up to length; a length greater than the text's length makes setSpan throw
     * IndexOutOfBoundsException.
     */
    override fun spanPointsText(length: Int, text: String): SpannableString {
        val ss = SpannableString(text)
        val bss = StyleSpan(Typeface.BOLD)
        ss.setSpan(bss, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Non-empty text adds one 1000 block unless that passes maxPoints. Example: "2000" with
     * maxPoints 5000 gives 3000; with maxPoints 2500 it gives 2000. Text that is not an integer
     * throws from toInt.
     */
    override fun parseAmount(text: String): Int {
        return if (text.length > 0) {
            val parsed = text.toInt()
            val price = parsed + 1000
            if (price <= maxPoints) price else parsed
        } else {
            // Empty text starts at 1000 points, or at 0 when maxPoints is below 1000.
            if (1000 > maxPoints) 0 else 1000
        }
    }

    /**
     * Steps a value down by one 1000 block, e.g. "3000" gives 2000, while zero or negative input
     * gives 0. Non-numeric text throws from toInt.
     */
    override fun parsePoints(text: String): Int {
        var points = text.toInt()
        if (points > 0) {
            points -= 1000
        } else {
            points = 0
        }
        return points
    }

    /**
     * Rounds down to a 1000 block and caps the result at maxPoints, also rounded down. Example:
     * amount 6400 with maxPoints 5200 gives 6000, which is at least 5200, so 5000 is returned;
     * amount 3500 gives 3000.
     */
    override fun pointsRequiredFor(amount: Int): Int {
        val maxPts = maxPoints
        val pts = ((amount / 1000.0).floor() * 1000).toInt()
        return if (pts >= maxPts) ((maxPts / 1000.0).floor() * 1000).toInt() else pts
    }

    /**
     * Floors toward negative infinity, so 2999 gives 2000 and -1 gives -1000.
     */
    override fun roundedPoints(points: Int): Int {
        return ((points / 1000.0).floor() * 1000).toInt()
    }

    /**
     * Each full 1000 points is worth 2, computed in integer arithmetic before conversion to
     * Double. Example: 3500 gives 3000 * 2 / 1000 = 6.0, and 1999 gives 2.0.
     */
    override fun cashValueOf(amount: Int): Double {
        return (((amount / 1000.0).floor() * 1000).toInt() * 2 / 1000).toDouble()
    }

    /**
     * Clearing binding makes later observer callbacks skip their view updates through the safe
     * calls. Disposing the profile subscription keeps profileConsumer from running without a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loyaltyProfileDisposable?.dispose()
    }

    /**
     * Sends the screen-view analytics event and sets the toolbar on every resume.
     */
    override fun onResume() {
        super.onResume()
        trackAEPEvent.sendEvent(
            AnalyticsEvent(
                "app:rewards",
                hashMapOf("eVar1" to "app:rewards", "eVar2" to "app"),
                propsMap = hashMapOf("prop1" to "app:rewards", "prop2" to "app")
            )
        )
        val title = getString(R.string.tab_rewards)
        val toolbarState = viewModel.toolbarStatusStream
        // copy keeps all other toolbar fields and changes only the title and menu visibility.
        toolbarState.update(toolbarState.value().copy(menuVisibility = View.GONE, title = title))
    }

    fun navigateToAccountAuth(isCreateAccount: Boolean) {
        if (isCreateAccount) {
            viewModel.actionNavTo(AuthIntent.SHOW_CREATE_ACCOUNT)
        } else {
            viewModel.actionNavTo(AuthIntent.SHOW_LOGIN)
        }
    }

    /**
     * Builds the first state before any data arrives. The layout root and content are hidden, only
     * the message layout with the Compose view is shown, and loads are started whose results
     * re-render through the observers.
     */
    private fun updateUi() {
        binding?.apply {
            root.visibility = View.GONE
            content.rootLayout.visibility = View.GONE
            messageLayout.root.visibility = View.VISIBLE
        }

        viewModel.loadBonusCashDetails()
        with(viewModel) {
            if (accountManager.isLoggedIn() && accountManager.isLoyaltyEnrolled()) {
                // The conversion call with false and 0.0 runs only for users who are both logged
                // in and enrolled in loyalty.
                convertPointsToBonusCash(
                    false, 0.0
                )
            }
        }

        // Uses maxPoints as it stands, so on a first bind the total reads as 0 formatted.
        val totalSavings =
            PasswordPolicy.groupingFormat.format(maxPoints).toString()

        // Most fields are placeholders. Bonus cash falls back to "0" when the preference is null,
        // and the threshold falls back to 1000 when the view model has none.
        renderCompose(
            RewardsViewState(
                totalSavings,
                raPreferenceManager.bonusCash ?: "0",
                0.0f,
                0,
                "0",
                promoCode,
                false,
                true,
                false,
                0,
                0,
                viewModel.accountManager.isLoggedIn(),
                barcodeValue ?: "",
                viewModel.accountManager.run { isLoggedIn() && !isLoyaltyEnrolled() },
                viewModel.threshold ?: 1000,
                viewModel.dateFilter,
                !raPreferenceManager.isAutoPointConvertEnabled
            )
        )
    }

    /**
     * Each call replaces the Compose content, so the latest viewState fully defines the screen.
     * The lambdas capture this viewState, which is why the offer checks read its bonusCash.
     */
    private fun renderCompose(viewState: RewardsViewState) {
        binding?.messageLayout?.composeView?.apply {
            setComposeContent(this) {
                RewardsScreen(
                    viewState,
                    RewardsViewActions(
                        onPointsUpdate = { updateSummary(it) },
                        onPointsActivityClick = { showSuccess() },
                        onShowHowToEarnBottomSheetDialog = { navigateToHowToEarnRewards() },
                        onTermsAndConditionRewards = {
                            navigateToTermsAndConditionRewards(
                                viewState?.bonusCash?.isNotEmpty() == true
                            )
                        },
                        onSideTermsAndConditionRewards = {
                            if (viewState?.bonusCash?.isNotEmpty() == true) {
                                // With non-empty bonus cash the side link opens the offer terms;
                                // otherwise it opens the how-to-earn sheet.
                                navigateToTermsAndConditionRewards(true)
                            } else {
                                navigateToHowToEarnRewards()
                            }
                        },
                        onDigitalCouponsClick = { onValreZoClick() },
                        onConvertButtonClick = { updateSummary(0) },
                        onAutoConvert = { points, months -> requestConversion(points, months) },
                        onLoginClick = { navigateToAccountAuth(false) },
                        onPODAccountClick = { navigateToPODAccount() },
                        joinRARewardsClick = ::addRARewardsAccount,
                        learMoreAbtRARewardsClick = ::navigateToMoreAboutRARewards,
                        onSignupClick = { navigateToAccountAuth(true) },
                        onRewardsCardClick = ShowBarcodeAction(this@RewardsFragment),
                        onShowEnableBottomSheetDialog = EnableAutoConversionAction(this@RewardsFragment, viewState),
                        onShowUpdateSettingsBottomSheetDialog = UpdateAutoConversionAction(this@RewardsFragment, viewState),
                        onShowDisableBottomSheetDialog = DisableAutoConversionAction(this@RewardsFragment),
                        onBonusActivityClick = ShowSecondInfoDialogAction(this@RewardsFragment),
                        onWeeklyAdClick = OpenStoreSelectorAction(this@RewardsFragment),
                        onReceiptsClick = { navigateToReceiptsActivity() },
                        onReceiveDigitalInfoClick = { navigateToPharmacyEnroll() }
                    )
                )
            }
        }
    }

    /**
     * Does nothing unless the host activity is a KTTabActivity.
     */
    private fun addRARewardsAccount() {
        val ktTabActivity = activity
        if (ktTabActivity is KTTabActivity) {
            viewModel.sendBackoutEvent()
            ktTabActivity.displayDialogRARewards()
        }
    }

    /**
     * The amount is placed into the success string resource and the banner fades out. The
     * analytics read wellness_points from the session preferences, defaulting to 0.
     */
    private fun showConversionSuccess(amount: String?) {
        val message = getString(R.string.success_msg_bonus_cash_converted, amount)
        binding?.messageLayout?.messageLayout?.visibility = View.VISIBLE
        binding?.messageLayout?.messageLayout?.layoutCustomMessage?.titleText?.text = message
        binding?.messageLayout?.messageLayout?.fadeOut()

        val wellnessPoints =
            viewModel.sessionStore.prefs.getInt("wellness_points", 0).toString()
        val eVars = HashMap<String, String>()
        eVars["eVar218"] = wellnessPoints
        eVars["eVar123"] = bonusCashCode ?: "0.0"
        trackAEPEvent.sendEvent(
            AnalyticsEvent(
                "app:bonuscash",
                eVars,
                propsMap = hashMapOf("prop2" to "app")
            )
        )
    }

    /**
     * Uses the secondary message view, so it can show alongside the conversion banner.
     */
    private fun showMessage(statusText: String?) {
        binding?.apply {
            messageLayout.secondaryMessage.apply {
                visibility = View.VISIBLE
                layoutCustomMessage?.titleText?.text = statusText
                fadeOut()
            }
        }
    }

    /**
     * Loading is set to true before the session lookup and is cleared by the consumers or by the
     * null-session fallback below.
     */
    override fun updateSummary(points: Int) {
        viewModel.trackEvent(
            AnalyticsEvent(
                "app:bonuscash:bonus-cash conversion",
                hashMapOf(
                    "eVar4" to "app:form:bonus-cash conversion",
                    "eVar1" to "app:myaccount:bonuscash"
                ),
                eventsOf("event3"),
                hashMapOf(
                    "prop4" to "app:form:bonus-cash conversion",
                    "prop1" to "app:myaccount:bonuscash"
                )
            )
        )
        viewModel.loading.value = true

        // Without an explicit amount, convert up to the threshold of the customer's current level
        val convertPoints: Int? = if (points > 0) {
            points
        } else {
            val data = viewModel.convertPointsData
            if (data != null) {
                val rules = data.rewardsRules
                if (rules != null) rules.getOrNull(data.custRewardsLevel - 1)?.thresholdTo else 0
            } else {
                0
            }
        }
        // getStandardSession may return null. In that case no request is made and loading is left
        // true only until the fallback below resets it.
        viewModel.accountManager.getStandardSession()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(SessionConsumer(viewModel, convertPoints), ErrorConsumer(viewModel))
            ?: run { viewModel.loading.value = false }
    }

    /**
     * Does nothing for users who are not loyalty-enrolled. Each call overwrites
     * loyaltyProfileDisposable without disposing the previous one.
     */
    private fun loadLoyaltyProfile() {
        viewModel.run {
            if (accountManager.isLoyaltyEnrolled()) {
                loyaltyProfileDisposable =
                    accountManager.getLoyaltyProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(profileConsumer(), errorConsumer())
            }
        }
    }

    /**
     * An empty loyalty number skips the barcode and wallet card. The outer dismissProgressDialog
     * closes the dialog in that case too.
     */
    private fun profileConsumer(): Consumer<LoyaltyProfile> = Consumer { profile ->
        profile.loyaltyNumber.toString().takeIf { it.isNotEmpty() }?.let {
            barcodeValue = it
            // Numbers starting with "99" lose those two digits and are wrapped in the two
            // WALLET_BARCODE string resources. Numbers starting with "95" only get a prefix. All
            // others are used as they are.
            if (it.startsWith("99")) {
                barcodeValue = "${context?.getString(R.string.WALLET_BARCODE_FIRST_EP)}${it.substring(2, it.length)}${context?.getString(R.string.WALLET_BARCODE_LAST_HUNDRED)}"
            } else if (it.startsWith("95")) {
                barcodeValue = "${context?.getString(R.string.WALLET_BARCODE_FIRST_MK)}$it"
            }
            // The class id joins the WALLET_CLASS_ID resource, the unprefixed number and the first
            // name, while the card still shows the plain number.
            val classId = "${getString(R.string.WALLET_CLASS_ID)}$it${profile.firstName}"
            val headerText =
                getString(R.string.loyalty_program_name, getString(R.string.rite_aid))
            walletCard = LoyaltyWalletDetails(classId, it, headerText, barcodeValue.toString())
            dismissProgressDialog()
        }
        dismissProgressDialog()
    }

    /**
     * Any failure clears the barcode. An alert appears only for HTTP errors and only while the
     * fragment is attached to a context.
     */
    private fun errorConsumer(): Consumer<Throwable> = Consumer { error ->
        barcodeValue = ""
        dismissProgressDialog()

        if (error is HttpException && context != null) {
            DialogUtils.showAlertDialog(this@RewardsFragment, message = messageOf(error))
        }
    }

    /**
     * Splits wellness points into whole 1000 blocks and a remainder that drives the progress bar.
     * Example: 2350 points gives 2 blocks, a remainder of 350 and progress 0.35, and the coins
     * text is 2000 grouped. With 750 points there are 0 blocks, progress is 0.75 and the
     * less-than-1k message is shown.
     */
    private fun updateBonusCashData(bonusCashData: ConvertPointsToBonusCashData) {
        val context = requireContext()

        val pts = bonusCashData.wellnessPoints
        val points = pts / 1000

        val currentPoint = if (bonusCashData.wellnessPoints < 1000) bonusCashData.wellnessPoints.toFloat() else bonusCashData.wellnessPoints % 1000.0F

        val itemsProgress = currentPoint / (1000)

        var progress = itemsProgress
        // Clamps zero or negative remainders to 0 so the progress bar is never negative.
        if(progress<=0)
            progress = 0f

        // DECIDE WHICH TYPE OF MESSAGE TO SHOW ...

        val coinsValueText: String
        val hasCoins: Boolean
        if (points > 0) {
            coinsValueText = PasswordPolicy.groupingFormat.format(points * 1000).toString()
            hasCoins = true
        } else {
            coinsValueText = context.getString(R.string.rewards_points_less_than_1k_msg)
            hasCoins = false
        }

        val rewardsDisplayState = RewardsDisplayState().apply {
            this.points = points
            this.coinsValue = coinsValueText
            this.hasCoins = hasCoins
            this.progress = progress
        }

        // True when the flag equals "y" ignoring case; it fills the corresponding slot of the view
        // state.
        val isAutoConvertionDisabled = bonusCashData.autoPointConversionFlag.equals("y", true)

        val showConvert = bonusCashData.wellnessPoints >= 1000

        val bonusCashPoints = PasswordPolicy.groupingFormat.format(bonusCashData.wellnessPoints).toString()

        // When the preference holds no value, the amount shows as "$" followed by 0.0 formatted to
        // two decimals.
        var bonusCashAmount = raPreferenceManager.bonusCash
        if (bonusCashAmount == null) {
            bonusCashAmount = "$" + String.format("%.2f", 0.0)
        }

        // Integer division floors to the last full block, e.g. 2350 gives 2000.
        val point = (bonusCashData.wellnessPoints / 1000) * 1000

        val isUserLoggedIn = viewModel.accountManager.isLoggedIn()

        val qrcodeValue = barcodeValue ?: ""

        val showMoreAboutRACard =  viewModel.accountManager.run { isLoggedIn() && !isLoyaltyEnrolled() }

        var selectedThreshold = viewModel.threshold
        if (selectedThreshold == null)
            selectedThreshold = 1000

        val selectedBonusCashLimit = viewModel.dateFilter
        val isAutoConvertDisabled = !raPreferenceManager.isAutoPointConvertEnabled

        renderCompose(
            RewardsViewState(
                bonusCashPoints,
                bonusCashAmount,
                progress,
                points,
                coinsValueText,
                promoCode,
                hasCoins,
                isAutoConvertionDisabled,
                showConvert,
                bonusCashData.wellnessPoints,
                point,
                isUserLoggedIn,
                qrcodeValue,
                showMoreAboutRACard,
                selectedThreshold,
                selectedBonusCashLimit,
                isAutoConvertDisabled
            )
        )
    }

    /**
     * These navigate helpers only hand an action to the view model's actionNavTo.
     */
    private fun navigateToReceiptsActivity() {
        viewModel.actionNavTo(RewardsAction.NavigateToReceiptHistory)
    }

    private fun navigateToPharmacyEnroll() {
        viewModel.actionNavTo(RewardsAction.NavigateToReceiveInfoDigitally)
    }

    private fun navigateToPODAccount() {
        viewModel.actionNavTo(RewardsAction.NavigateToPODHistory)
    }

    private fun navigateToHowToEarnRewards() {
        viewModel.actionNavTo(RewardsAction.NavigateToHowEarnRewards)
    }

    /**
     * The rewards points value is always 0 here; only hasOffer varies with the caller.
     */
    private fun navigateToTermsAndConditionRewards(hasOffer: Boolean) {
        viewModel.actionNavTo(
            RewardsAction.NavigateToRewardsOffer(
                hasOffer = hasOffer,
                rewardsPoints = 0
            )
        )
    }

    private fun navigateToMoreAboutRARewards() {
        viewModel.actionNavTo(RewardsAction.NavigateToMoreAboutRACard)
    }

    private fun onValreZoClick() {
        viewModel.actionNavTo(RewardsAction.OnValreZoClicked(navigateToBarcodeScan = true, rewardPoints = 0))
    }

    private fun showSuccess() {
        viewModel.actionNavTo(RewardsAction.NavigateToRewardsHistory(0))
    }

    /**
     * Bolds from index 11 through length + 12 exclusive, so the text must have at least length +
     * 12 characters or setSpan throws. Example: length 5 bolds indices 11 to 16.
     */
    override fun spanBonusCashText(length: Int, text: String): SpannableString {
        val ss = SpannableString(text)
        val bss = StyleSpan(Typeface.BOLD)
        ss.setSpan(bss, 11, length + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }
}

/**
 * Rounds toward negative infinity and is used by the 1000-block helpers above.
 */
private fun Double.floor(): Double = Math.floor(this)
