/*
 * No-op callback; the default bonus-card click in PointsAndBonusSection.
 */
package app.rewards.effects

object EmptyBonusClickAction : () -> Unit {
    override fun invoke()  {}
}
