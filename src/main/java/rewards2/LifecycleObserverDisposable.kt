/*
 * Compose disposable result that removes a RewardsStartObserver from the owner's lifecycle when
 * the effect leaves composition or its keys change.
 */
package rewards2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: RewardsStartObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
