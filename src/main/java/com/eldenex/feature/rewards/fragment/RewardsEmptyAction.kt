/*
 * Zero-argument callback that does nothing when invoked and returns Unit.
 */
package com.eldenex.feature.rewards.fragment

internal object RewardsEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
