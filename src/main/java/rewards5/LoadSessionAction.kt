/*
 * Fetches the standard session and subscribes with SessionObserver and ErrorObserver as the two
 * consumers. If getStandardSession returns null, the safe calls skip subscribing.
 */
package rewards5

import com.eldenex.android.rewards.RewardsFragment

class LoadSessionAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        rewardsFragment.run {
            accountManager
                .getStandardSession()
                ?.subscribeOn(ty.a_2.b)
                ?.observeOn(sx.b_2.a())
                ?.subscribe(
                    SessionObserver(this),
                    ErrorObserver(this)
                )
        }
    }
}
