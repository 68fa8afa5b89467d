package app.fragments.support

import com.eldenex.android.home.MainFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda, run in a coroutine scope, that resets the fragment's flu count in rating
 * preferences.
 */
class LogoutSuccessCoroutine(val fragment: MainFragment) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    fragment.ratingPreferences.resetFluCount()
  }
}
