/*
 * No-argument action that does nothing on each invoke and returns Unit.
 */
package com.eldenex.feature.rewards.fragment

internal object RewardsVoidAction : () -> Unit {
    override fun invoke() = Unit
}
