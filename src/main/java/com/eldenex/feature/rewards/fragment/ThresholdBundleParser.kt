/*
 * Reads the threshold and timeframe ints from a bundle; getInt gives 0 for absent keys.
 */
package com.eldenex.feature.rewards.fragment

import android.os.Bundle

internal object ThresholdBundleParser : (Bundle) -> Unit {

	override fun invoke(p1: Bundle) {
		val threshold = p1.getInt("KEY_THRESHOLD")
		val timeframe = p1.getInt("KEY_TIMEFRAME")
	}
}
