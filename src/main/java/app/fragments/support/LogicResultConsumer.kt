/*
 * Passes the path of URL navigation targets to the main fragment's deep-link handling; every other
 * kind of target is ignored.
 */
package app.fragments.support

import com.eldenex.android.home.MainFragment
import com.eldenex.logic.NavigationTarget
import io.reactivex.rxjava3.functions.Consumer

class LogicResultConsumer(private val fragment: MainFragment) : Consumer<NavigationTarget> {
    override fun accept(t: NavigationTarget) {
        if (t is NavigationTarget.UrlNavigator) fragment.handleDeepLink(t.path)
    }
}
