/*
 * Singleton zero-argument callback that does nothing; RewardsContent's default info handler.
 */
package app.rewards

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
