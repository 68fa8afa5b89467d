/*
 * Uses the view model's conversion data to decide whether points can become bonus cash, then
 * either opens the conversion sheet or shows an error banner. The status is ACTIVE only when the
 * data exists, the rewards level is above 0 and wellness points are at least 1000. Everything
 * else, including null data, is INACTIVE.
 */
package rewards5

import android.os.Bundle
import android.view.View
import app.preferences.SessionStatus
import app.rewards.conversion.ConversionPointsSheet
import com.eldenex.android.R
import com.eldenex.android.rewards.RewardsFragment

class UpdateBonusCashMessageAction (
    private val fragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        // Example: level 2 with 1500 points is ACTIVE; level 2 with 999 points, or level -1 with
        // any points, is INACTIVE.
        val status = fragment.viewModel.convertPointsData
            ?.let { conversionData ->
                if (conversionData.custRewardsLevel == 0)
                    SessionStatus.INACTIVE
                else if (
                    conversionData.wellnessPoints.let { 
                        it < 1000 || conversionData.custRewardsLevel <= 0 }
                )
                    SessionStatus.INACTIVE
                else SessionStatus.ACTIVE
            } ?: SessionStatus.INACTIVE
        if (status == SessionStatus.ACTIVE) {
            if (fragment.f0()) {
                val points = fragment.maxPoints
                val sheet = ConversionPointsSheet()
                val bundle = Bundle()
                // The fragment's maxPoints goes into the sheet's arguments under reward_points.
                bundle.putInt("reward_points", points)
                sheet.K0(bundle)
                sheet.X0(fragment.U(), "f")
                // The fragment becomes the sheet's listener, so it must implement the sheet's
                // listener type.
                sheet.listener = fragment
            }
        } 
        else if (status == SessionStatus.INACTIVE) {
            // A null binding or any null nested view along the chain skips the banner silently.
            fragment.binding?.let { binding ->
                binding.messageLayout?.messageLayout?.let { it ->
                    if (it.visibility != View.VISIBLE) {
                        it.visibility = View.VISIBLE
                        it.layoutCustomMessage?.leftContainer?.setBackgroundResource(R.drawable.border_rounded_corner_red)
                        it.layoutCustomMessage?.rightContainer?.setBackgroundResource(R.drawable.background_bonus_cash_error_message)
                        it.layoutCustomMessage?.navIcon?.setImageResource(R.drawable.error_icon)
                        it.layoutCustomMessage?.titleText?.text = fragment
                            .Z(R.string.error_msg_no_bonus_pts_to_convert)
                        it.fadeOut()
                    }
                }
            }
        }
    }
}
