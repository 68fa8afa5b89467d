/*
 * Reacts to each navigation change by finding the bottom tab whose menu id matches the new
 * destination. It logs a tab-switch analytics event naming the previous tab, then marks the new
 * tab selected in the shared state. On the home graph it also sets the top title from login,
 * enrollment and profile data. pendingRequestCode carries the previous tab's title resource from
 * one call to the next.
 */
package app.fragments.support

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.dialog.DialogUtils
import app.flow.util.hasDestinationId
import util.eventsOf
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment
import analytics2.AnalyticsEvent

class DestinationChangedHandler(
  val fragment: MainFragment,
  val state: MutableState<Int>
) : Function3<NavController, NavDestination, Bundle?, Unit> {

  override operator fun invoke(controller: NavController, destination: NavDestination, bundle: Bundle?) {
    var node = fragment.bottomTabs.find { destination.hasDestinationId(it.menuId) }
    if (node != null) {
      var menuItem = node
      // Zero means no tab was recorded yet, so the first matching navigation logs nothing; later
      // ones report the previous tab's title as eVar14.
      if (fragment.pendingRequestCode != 0) {
        var string = fragment.getString(menuItem.menuTitle)
        var string2 = fragment.getString(fragment.pendingRequestCode)
        if (string != null && string2 != null) {
          var event = AnalyticsEvent(
              "app:$string", hashMapOf(Pair("eVar2", "app"), Pair("eVar1", "app:$string"), Pair("eVar14", "app:$string2")), eventsOf("event246"), hashMapOf(Pair("prop2", "app"), Pair("prop1", "app:$string"))
          )
          DialogUtils.invokeWith(fragment.viewModel.settings, event)
        }
      }
      // Saved only after the event is built, so the next call treats this tab as the previous one.
      fragment.pendingRequestCode = node.menuTitle
      // Updates the selected-tab state shared with the navigation menu.
      state.value = node.menuId
      if (node.menuId == R.id.home_graph) {
        if (fragment.accountManager.isLoggedIn()) {
          // Pharmacy-enrolled users without loyalty get the first non-empty value of first name,
          // last name or email from the user profile, else the welcome text; others get the first
          // name from tProfile, else the welcome text.
          MainFragment.titleState.value = if (fragment.accountManager.isPharmacyEnrolled() && !fragment.accountManager.isLoyaltyEnrolled()) {
            if (!fragment.preferenceManager.getUserProfile().firstName.isNullOrEmpty()) {
              val firstName = fragment.preferenceManager.getUserProfile().firstName
              "Hi, $firstName"
            } else {
              val lastName = fragment.preferenceManager.getUserProfile().lastName
              if (!lastName.isNullOrEmpty()) {
                val lastName2 = fragment.preferenceManager.getUserProfile().lastName
                "Hi, $lastName2"
              } else {
                val emailAddress = fragment.preferenceManager.getUserProfile().emailAddress
                if (!emailAddress.isNullOrEmpty()) {
                  val emailAddress2 = fragment.preferenceManager.getUserProfile().emailAddress
                  "Hi, $emailAddress2"
                } else {
                  var msg2 = fragment.getString(R.string.txt_title_welcome)
                  if (msg2 != null) msg2 else "My Account"
                }
              }
            }
          } else {
            if (!fragment.preferenceManager.tProfile.firstName.isNullOrEmpty()) {
              val firstName2 = fragment.preferenceManager.tProfile.firstName
              "Hi, $firstName2"
            } else {
              var msg3 = fragment.getString(R.string.txt_title_welcome)
              if (msg3 != null) msg3 else "My Account"
            }
          }
        } else {
          // Logged-out users see the welcome text.
          MainFragment.titleState.value = fragment.getString(R.string.txt_title_welcome)
        }
      }
    }
  }
}
