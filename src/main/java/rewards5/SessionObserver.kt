/*
 * Consumer for LoadSessionAction's session value: it casts it to Session, so any other type
 * throws, then launches AddRewardsCoroutine with sessionId in the view model's scope.
 */
package rewards5

import androidx.lifecycle.viewModelScope
import app.rewards.bonuscash.AddRewardsCoroutine
import com.eldenex.android.rewards.RewardsFragment
import com.eldenex.core.signup.Session
import kotlinx.coroutines.launch

class SessionObserver<T> (
    private val rewardsFragment: RewardsFragment
) : wx.g_2<T>  {
    override fun accept(session: T) {
        val userAccountId = (session as Session).sessionId
        val viewModel = rewardsFragment.viewModel
        viewModel.viewModelScope.launch(block = AddRewardsCoroutine(viewModel, userAccountId))
    }
}
