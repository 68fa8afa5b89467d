/*
 * No-op callback; the default points-card click in PointsAndBonusSection.
 */
package app.rewards.effects

object EmptyPointsClickAction : () -> Unit {
    override fun invoke()  {}
}
