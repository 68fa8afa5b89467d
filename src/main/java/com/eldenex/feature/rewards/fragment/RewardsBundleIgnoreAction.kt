/*
 * Bundle callback that accepts a Bundle and does nothing with it.
 */
package com.eldenex.feature.rewards.fragment

import android.os.Bundle

internal object RewardsBundleIgnoreAction : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) = Unit
}
