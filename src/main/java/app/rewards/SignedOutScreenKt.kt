/*
 * Derives signed-in and wellness-enrolled flags from the session and hands them to ToggleContent,
 * along with a login banner, an enrollment banner and the content.
 */
package app.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import account.auth.Session2
import pricing.BonusCashReward
import app.ui.compose.ToggleContent

@Composable
fun SignedOutScreen(
    session: Session2?,
    reward: BonusCashReward?,
    navigation: RewardsNavigation,
    content: @Composable () -> Unit = rewardsContent
) {
    // Set when login starts from the banner; cleared once enrollment can continue
    var enrollDialog by remember { mutableStateOf(false) }

    // A null session, a null username or an empty username all count as signed out.
    val signedIn = !session?.username.isNullOrEmpty()

    ToggleContent(signedIn, session?.isEnrolledInWellness ?: false, {
        SignUpOrLoginButton(reward, {
            enrollDialog = true
            navigation.login()
        }, navigation.viewRewardInfo)
    }, {
        if (enrollDialog) {
            if (session?.isEnrolledInPharmacy == true) {
                // Clearing the flag before navigating stops later recompositions from calling
                // enrollInWellness again.
                enrollDialog = false
                navigation.enrollInWellness()
            }
        }

        AddBrandRewardsButton(reward, navigation.enrollInWellness, navigation.viewRewardInfo)
    }, content)
}
