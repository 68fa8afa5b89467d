package rewards5

import android.app.Activity
import android.app.Fragment
import android.os.Bundle
import app.analytics.linkClickEvent
import app.wallet.LoyaltyObjectUtil
import com.google.android.gms.wallet.CreateWalletObjectsRequest
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance
import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment

class AddToWalletAction (
    private val fragment: RewardsFragment
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        // The click is tracked before the walletCard check, so it is counted even when nothing is
        // saved.
        fragment.trackAEPEvent.sendEvent(
            linkClickEvent("GPay Save to Phone", "Rewards Screen", "Store Rewards Card")
        )
        val resourcesProvider = fragment.resourcesProvider
        val preferenceManager = fragment.raPreferenceManager
        val loyaltyObjectUtil = LoyaltyObjectUtil(resourcesProvider, preferenceManager)
        val walletCard = fragment.walletCard
        if (walletCard != null) {
            val activity: Activity = fragment.F0()
            // Wallet options: theme 1 and the configured environment
            val optionsBuilder = qg.e_2.a_2.a_3()
            optionsBuilder.b = 1
            optionsBuilder.a(loyaltyObjectUtil.environment)
            val walletOptions = qg.e_2.a_2(optionsBuilder)
            val points = LoyaltyPoints()
            val balance = LoyaltyPointsBalance()
            // The points balance comes from the "wellness_points" preference and is 0 when that
            // preference is unset.
            balance.s = preferenceManager.preferences.getInt("wellness_points", 0)
            balance.D = 0
            points.z = balance
            points.s = resourcesProvider.getString(R.string.rite_aid_points)
            val walletObject = LoyaltyWalletObject()
            walletObject.H = resourcesProvider.getString(R.string.WALLET_CLASS_ID)
            walletObject.s = walletCard.id
            walletObject.I = 1
            walletObject.z = walletCard.accountId
            walletObject.A = walletCard.issuerName
            walletObject.B = resourcesProvider.getString(R.string.WALLET_PROGRAM_NAME)
            // Because the barcode is declared as Code 128, barcodeValue has to be encodable in
            // that symbology.
            walletObject.E = "code128"
            walletObject.F = walletCard.barcodeValue
            walletObject.T = points
            val request = CreateWalletObjectsRequest()
            request.s = walletObject
            // The middle 1 counts s, which is always set, so this holds only while both A and z
            // stay null.
            we.j_2.l("CreateWalletObjectsRequest must have exactly one Wallet Object",
                (if (request.A == null) 0 else 1) + 1 + (if (request.z == null) 0 else 1) == 1)
            val api = qg.e_2.a
            val settings = se.c_2.a_2.c
            val client: se.c_2<qg.e_2.a_2> = qg.f_2(activity, activity, api, settings.let { walletOptions }, settings)
            val callBuilder = te.q_2.b()
            callBuilder.d = 23708
            callBuilder.a = qg.o_2(request, 0)
            val task = client.g(1, callBuilder.a())
            // Hands the task to a hidden fragment that delivers the result with request code 888
            val resolveListener = qg.r_2()
            // incrementAndGet gives each request its own id. The same id keys the listener in C
            // and goes into the bundle and the fragment tag, so these must stay equal.
            val callId = qg.r_2.D.incrementAndGet()
            resolveListener.s = callId
            qg.r_2.C.put(callId, resolveListener)
            qg.r_2.B.postDelayed(resolveListener, qg.c_2.a)
            task.c(resolveListener)
            // The platform fragmentManager is used because resolveFragment is an
            // android.app.Fragment, not an AndroidX one.
            val transaction = activity.fragmentManager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("resolveCallId", resolveListener.s)
            bundle.putInt("requestCode", 888)
            bundle.putLong("initializationElapsedRealtime", qg.c_2.b)
            val resolveFragment: Fragment = qg.s_2(0)
            resolveFragment.arguments = bundle
            // The id suffix keeps the tag unique when several requests are pending at once.
            transaction.add(resolveFragment,
                "com.google.android.gms.wallet.AutoResolveHelper" + resolveListener.s).commit()
        }
    }
}
