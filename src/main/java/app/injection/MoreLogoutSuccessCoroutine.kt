package app.injection

import com.eldenex.android.more.MoreFragment
import kotlinx.coroutines.CoroutineScope

/** Runs once the More screen has signed the user out: the flu-shot prompt count starts over. */
class MoreLogoutSuccessCoroutine(val fragment: MoreFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.resetRatingAfterLogout()
    }
}
