/*
 * Resets the helper's flu count for this MoreFragment and does nothing else.
 */
package app.injection

import com.eldenex.android.more.MoreFragment

suspend fun MoreFragment.resetRatingAfterLogout() {
    helper.resetFluCount()
}
