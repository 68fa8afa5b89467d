/*
 * Builds a loyalty card from the rewards fragment's stored wallet card and points balance, then
 * asks the Google Wallet objects client to save it. It is a (Bundle) -> Unit so it can serve as a
 * dialog result callback; ShowBarcodeAction hands it to showResultDialog. The bundle argument is
 * ignored. An analytics link-click event is sent first, whether or not a card exists.
 */
package rewards5

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import app.email.AnalyticsMapper.linkClickEvent
import app.wallet.LoyaltyObjectUtil
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CreateWalletObjectsRequest
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance
import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment

class AddToWalletAction (
    private val fragment: RewardsFragment
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        fragment.trackAEPEvent.sendEvent(
            linkClickEvent("GPay Save to Phone", "Rewards Screen", "Store Rewards Card")
        )
        val resourcesProvider = fragment.milestonesAdapter
        val preferenceManager = fragment.raPreferenceManager
        // loyaltyObjectUtil is used here only to supply the wallet environment.
        val loyaltyObjectUtil = LoyaltyObjectUtil(resourcesProvider, preferenceManager)
        val walletCard = fragment.walletCard
        // With no wallet card nothing is built or sent, so only the analytics event above is
        // recorded.
        if (walletCard != null) {
            val activity: Activity = fragment.requireActivity()
            // Wallet options: theme 1 and the configured environment
            val optionsBuilder = Wallet.WalletOptions.Builder()
            optionsBuilder.setTheme(1)
            optionsBuilder.setEnvironment(loyaltyObjectUtil.environment)
            val walletOptions = optionsBuilder.build()
            val points = LoyaltyPoints.newBuilder()
            val balance = LoyaltyPointsBalance.newBuilder()
            // The balance is the stored wellness_points preference; when the key is absent, the
            // card shows 0.
            balance.setInt(preferenceManager.prefs.getInt("wellness_points", 0))
            points.setBalance(balance.build())
            points.setLabel(resourcesProvider.getString(R.string.wallet_points_label))
            val walletObject = LoyaltyWalletObject.newBuilder()
            walletObject.setClassId(resourcesProvider.getString(R.string.WALLET_CLASS_ID))
            // The id, account id, issuer and barcode value all come from walletCard, while the
            // class id and program name come from string resources.
            walletObject.setId(walletCard.loyaltyId)
            walletObject.setState(1)
            walletObject.setAccountId(walletCard.loyaltyAccountId)
            walletObject.setIssuerName(walletCard.issuerName)
            walletObject.setProgramName(resourcesProvider.getString(R.string.WALLET_PROGRAM_NAME))
            walletObject.setBarcodeType("code128")
            walletObject.setBarcodeValue(walletCard.barcodeValue)
            walletObject.setLoyaltyPoints(points.build())
            val request = CreateWalletObjectsRequest.newBuilder()
            request.setLoyaltyWalletObject(walletObject.build())
            // The activity is needed both for this client and for resolveTask, which reports the
            // outcome to that activity's onActivityResult.
            val client = Wallet.getWalletObjectsClient(activity, walletOptions)
            val task = client.createWalletObjects(request.build())
            // Hands the task to a hidden fragment that delivers the result with request code 888
            AutoResolveHelper.resolveTask(task, activity, 888)
        }
    }
}
