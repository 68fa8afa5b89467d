/*
 * Shared no-argument callback that does nothing, RewardsCard's default click.
 */
package app.rewards

internal object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
