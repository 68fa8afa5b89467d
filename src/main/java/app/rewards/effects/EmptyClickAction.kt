/*
 * No-op callback; RewardCard's default when no click action is given.
 */
package app.rewards.effects

object EmptyClickAction : () -> Unit {
    override fun invoke()  {}
}
