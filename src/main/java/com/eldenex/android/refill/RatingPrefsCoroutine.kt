/*
 * Resets the given fragment's rating-preferences flu count when run as a coroutine block.
 */
package com.eldenex.android.refill

import kotlinx.coroutines.CoroutineScope

class RatingPrefsCoroutine(private val fragment: RxReceiptFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.ratingPreferences.resetFluCount()
    }
}
