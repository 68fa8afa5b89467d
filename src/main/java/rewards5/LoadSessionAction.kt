package rewards5

import com.eldenex.android.rewards.RewardsFragment

class LoadSessionAction (
    private val rewardsFragment: RewardsFragment
) : () -> Unit {
    override fun invoke() {
        // Does nothing when getStandardSession returns null. Otherwise the session and the error
        // go to separate observers.
        rewardsFragment.run {
            accountManager
                .getStandardSession()
                ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribe(
                    SessionObserver(this),
                    ErrorObserver(this)
                )
        }
    }
}
