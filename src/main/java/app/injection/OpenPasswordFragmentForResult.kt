/*
 * Registers a result listener on this fragment under request key "50". It then navigates to a
 * password destination whose arguments carry the same key as the integer 50.
 */
package app.injection

import b5.b_2
import com.eldenex.android.R
import com.eldenex.android.more.MoreFragment
import fragmentutil.DimenLookup
import fragmentutil.SizeUtils

suspend fun MoreFragment.openPasswordFragmentForResult() {
    val requestKey = "50"
    DimenLookup.setResultListener(this, requestKey, resultListener)
    val navigationAction = SizeUtils.createDestination(
        currentScreen = this,
        title = R.string.dl_password,
        arguments = b_2.a(("fragmentRequestKey" to 50))
    )
    a8.m_2.f(this)
        .q(navigationAction)
}
