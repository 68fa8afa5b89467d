/*
 * Navigates to the pharmacy reminder deep link with the stored args only when the received value
 * equals GrantStatus.GRANTED. The cast throws if the value is not a GrantStatus, and a null
 * navController means no navigation.
 */
package app.fragments.support

import android.os.Bundle
import app.navigation.deepLinkFor
import permission.GrantStatus
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment

class GrantStatusConsumer<T>(val fragment: MainFragment, val args: Bundle) : wx.g_2<T> {

    override fun accept(it: T & Any): Unit = with(fragment) {
        if (it as GrantStatus == GrantStatus.GRANTED)
            navController?.navigate(deepLinkFor(R.string.dl_pharmacy_reminder, args))
    }
}
