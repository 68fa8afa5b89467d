/*
 * Shows the shop as a vertical list of cards and passes user actions between the presenter and the
 * router. The presenter sends card data through setCardData, which waits for the next layout pass
 * to build ShopCardItem entries. It then refreshes the adapter, which shares the cardItems list.
 * Navigation opens other screens for a result using numeric request codes, and
 * handleFragmentResult matches those codes to choose the next step. A local broadcast receiver for
 * WEEKLY_AD follows the view lifecycle and passes one message code on to the presenter.
 */
package com.eldenex.android.shop

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.main.presentation.PresenterView
import app.main.presentation.shop.CardData
import app.main.presentation.shop.ShopPresenter
import app.main.presentation.shop.ShopView
import app.main.ui.BaseFragment
import com.eldenex.android.home.HomeFragment
import app.cards.CardItem
import app.cards.CardAdapter
import decoration.SpacingItemDecoration
import app.main.ui.di.FragmentInjector
import com.eldenex.feature.authentication.fragment.ConnectRewardsFragment
import permission.PermissionType
import permission.GrantStatus
import com.eldenex.android.rewards.RewardsFragment
import com.eldenex.feature.cart.CheckoutFragment
import app.main.ui.shop.ShopCardItem
import app.main.ui.util.CardPositionTracker
import butterknife.BindView
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import com.squareup.picasso.Picasso

class ShopFragment : BaseFragment(), ShopView {

    var imageLoader: Picasso? = null
    var adReceiver: WeeklyAdReceiver? = null
    /**
     * The adapter created in setupRecyclerView wraps this list. setCardData clears and refills it
     * in place, so the adapter sees the new items without being replaced.
     */
    val cardItems: ArrayList<CardItem<*, *, *>> = arrayListOf()
    var adapter: CardAdapter? = null
    var weeklyAdFilter: IntentFilter? = null
    /**
     * setCardData resets and reconfigures this on every call, and writes its index into each
     * CardData's position.
     */
    var dataStatus: CardPositionTracker = CardPositionTracker()

    @BindView(R.id.shop_recycler_view)
    @JvmField
    var recyclerView: RecyclerView? = null

    override fun setCardData(dataList: List<CardData>, cardPresenter: (CardData) -> Unit) {
        // The rebuild is deferred to the next global layout pass. The listener removes itself on
        // its first run with an activity, so each setCardData call rebuilds the list once.
        recyclerView!!.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This is skipped while the fragment is detached, because configure and
                // requireActivity need an activity. In that case the listener stays registered and
                // tries again on the next layout.
                activity?.let {
                    recyclerView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val startTime = System.currentTimeMillis()
                    cardItems.clear()
                    dataStatus.index = 0
                    dataStatus.configure(dataList.size, requireActivity(), false, -1)
                    dataList.forEach { data: CardData ->
                        val card = ShopCardItem(data, cardPresenter, imageLoader!!)
                        data.position = dataStatus.index
                        cardItems.add(card)
                    }
                    // A full refresh is used because the list was cleared and rebuilt rather than
                    // edited item by item.
                    adapter!!.notifyDataSetChanged()
                    logger.log("Time taken to setData: ${System.currentTimeMillis() - startTime}ms")
                }
            }
        })
        // Forces a layout pass so the listener above fires even if nothing else would trigger one.
        recyclerView!!.requestLayout()
    }

    override fun setupRecyclerView(view: View, savedInstanceState: Bundle?) {
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        adapter = CardAdapter(cardItems)
        val dividerSize = resources.getDimensionPixelOffset((R.dimen.shop_card_divider))
        recyclerView!!.addItemDecoration(SpacingItemDecoration(dividerSize))
        recyclerView!!.adapter = adapter
        // Only broadcasts with the WEEKLY_AD action get through. WeeklyAdReceiver then filters
        // them further by their message extra.
        weeklyAdFilter = IntentFilter("WEEKLY_AD")
        adReceiver = WeeklyAdReceiver()
        // The receiver is registered here and again in w2, and unregistered in z2 and h2.
        // (w2, z2 and h2 are the R8 names of onResume, onPause and onDestroyView.)
        // adReceiver must be set before any of these run, or the !! throws.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(adReceiver!!, weeklyAdFilter!!)
    }

    override fun onResume() {
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(adReceiver!!, weeklyAdFilter!!)
        super.onResume()
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(adReceiver!!)
        super.onPause()
    }

    override fun releaseViews() {
    }

    override fun getLayoutResId() = R.layout.fragment_shop

    override fun bindTo(binder: FragmentInjector?) {
        // A null binder skips injection, which leaves fields such as imageLoader null.
        binder?.inject(this)
    }

    override fun requestCameraPermission(bundle: Bundle?) {
        (activity as MainActivity?)?.permissionHelper?.let {
            // Only a GRANTED result goes ahead; any other status does nothing. The presenter is
            // notified before UpcOfferByScanFragment is opened with the same bundle.
            it.request(requireActivity(), arrayOf(PermissionType.CAMERA), false).subscribe { result ->
                if (result == GrantStatus.GRANTED) {
                    getPresenter(this)!!.onCameraPermissionGranted()
                    getRouter()?.open(UpcOfferByScanFragment::class.java, bundle)
                }
            }
        }
    }

    override fun onLoyaltyEvent(bundle: Bundle?) {
        (basePresenter as ShopPresenter?)?.onLoyaltyOpened()
        getRouter()?.open(ConnectRewardsFragment::class.java, bundle)
    }

    override fun onRefreshRequested(bundle: Bundle?) {
        // bundle must not be null or the !! throws. handleFragmentResult has no branch for request
        // code 9. refresh runs right after the screen is opened.
        getRouter()!!.openForResult(9, RewardsFragment::class.java, bundle!!)
        (basePresenter as ShopPresenter).refresh()
    }

    override fun openRewards(bundle: Bundle?) {
        // Request code 35 sends the result to the rewards branch of handleFragmentResult. On
        // result 1, that branch notifies the presenter and opens HomeFragment.
        getRouter()!!.openForResult(35, RewardsFragment::class.java, bundle!!)
    }

    override fun openCardFlow(bundle: Bundle?) {
        // Request code 101 is matched in handleFragmentResult. When the result code is 1, the
        // returned data goes to onCardFlowResult.
        getRouter()!!.openForResult(101, ValreZoFragment::class.java, bundle!!)
    }

    override fun showLoyaltyDialog(bundle: Bundle?) {
        // Mode 1 accepts and starts enrollment, and mode 0 declines, as chosen in
        // DialogClickListener.
        val dialogClickListener: DialogInterface.OnClickListener = DialogClickListener(1, this)
        val dialogCancelListener: DialogInterface.OnClickListener = DialogClickListener(0, this)
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("You must have a loyalty account to access Load2Card.")
            .setNegativeButton("Not Now", dialogCancelListener)
            .setPositiveButton("OK", dialogClickListener)

        builder.create().show()
    }

    override fun navigateToCheckout(bundle: Bundle?) {
        getRouter()?.open(CheckoutFragment::class.java, bundle)
    }

    override fun navigateToHome() {
        // Request code 2 sends the result to the home branch: result 1 goes to the presenter, and
        // result 23 opens checkout.
        getRouter()!!.openForResult(2, HomeFragment::class.java, Bundle.EMPTY)
    }

    override fun handleFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        println("onFragmentResult" + requestCode)
        // Each branch acts only on result code 1, or also 23 for the home branch. Any other result
        // code or request code is ignored.
        if (requestCode == 101) {
            if (resultCode == 1) {
                (basePresenter as ShopPresenter).onCardFlowResult(data)
            }
        } else if (requestCode == 2) {
            // coming back from home
            if (resultCode == 1 && basePresenter != null) {
                (basePresenter as ShopPresenter).onHomeResult(data)
            } else if (resultCode == 23) {
                navigateToCheckout(Bundle.EMPTY)
            }
        } else if (requestCode == 6) {
            if (resultCode == 1) {
                if (basePresenter != null) {
                    // When a presenter is attached, a successful result shows the loyalty dialog
                    // again. The returned data is passed in but not used there.
                    showLoyaltyDialog(data)
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == 1) {
                navigateToCheckout(Bundle.EMPTY)
            }
        } else if (requestCode == 35) {
            // coming back from rewards
            if (resultCode == 1) {
                (basePresenter as ShopPresenter).onRewardsResult()
                // The returned data is sent on to HomeFragment. Its own result comes back through
                // the request code 2 branch.
                getRouter()!!.openForResult(2, HomeFragment::class.java, data)
            }
        }
    }

    override fun isBackAllowed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun getPresenterView(): PresenterView = this

    override fun onDestroyView() {
        // Releases the receiver that was registered in setupRecyclerView before the view is torn
        // down.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(adReceiver!!)
        super.onDestroyView()
    }

    inner class WeeklyAdReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                // A missing extra defaults to 0, which matches no case, so only MSG_CODE_WEEKLY_AD
                // reaches the presenter. A null intent is ignored.
                val intentCode: Int = it.getIntExtra("message", 0)
                when (intentCode) {
                    MSG_CODE_WEEKLY_AD -> {
                        getPresenter(this@ShopFragment)?.onWeeklyAdReceived()
                    }
                }
            }
        }
    }

    companion object {
        const val MSG_CODE_WEEKLY_AD = 10021

        /**
         * Returns null when no presenter is attached. Callers that use !! on the result throw in
         * that case, while callers using ?. just skip the call.
         */
        fun getPresenter(shopFragment: ShopFragment): ShopPresenter? =
            shopFragment.basePresenter as ShopPresenter?
    }
}
