/*
 * States emitted by the add-rewards flows: Loading(true) comes before sign-in, and Idle or
 * ResultFailed comes after.
 */
package app.rewards.bonuscash

sealed class AddRewardsState {
    object Idle : AddRewardsState()
    data class Loading(val isLoading: Boolean = false) : AddRewardsState()
    data class LoginSuccess(val isWellnessUser: Boolean = false) : AddRewardsState()
    data class ResultFailed(val throwable: Throwable) : AddRewardsState()
}
