/*
 * Zero-argument callback with an empty body that just returns Unit.
 */
package com.eldenex.feature.rewards.fragment

internal object RewardsPassAction : () -> Unit {
    override fun invoke() = Unit
}
