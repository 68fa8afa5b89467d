/*
 * Renders an in-app message on Compose. renderPresentation builds one gesture tracker, routes back
 * presses while the overlay is visible, and passes the presentation manager's webViewState to
 * renderMessage as the visibility state. renderMessage adds a gesture layer only when elevation is
 * set, then always draws the message content. WebView creation and disposal events pass straight
 * through to the caller's callbacks.
 */
package app.inappmessage

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.messaging.GestureTracker
import app.messaging.InAppMessageSettings
import app.overlay.OverlayHandle
import app.presentation.PresentationStateManager
import ui.motion.TransitionSpecs

/**
 * Composes an in-app message, adding the gesture layer when the settings enable it.
 */
@Composable
fun renderMessage(
    isVisible: MutableTransitionState<Boolean>,
    inAppMessageSettings: InAppMessageSettings,
    gestureTracker: GestureTracker,
    onCreated: (WebView) -> Unit,
    onDisposed: () -> Unit
) {
    // The gesture layer is composed before MessageContent, and only when the elevation flag is
    // true.
    if (inAppMessageSettings.elevation) {
        renderGestures(isVisible, inAppMessageSettings, gestureTracker)
    }

    MessageContent(
        isVisible = isVisible,
        inAppMessageSettings = inAppMessageSettings,
        gestureTracker = gestureTracker,
        onCreated = onCreated,
        onDisposed = onDisposed
    )
}

/**
 * Renders an in-app message from its presentation state, with back handling and gesture tracking.
 */
@Composable
fun renderPresentation(
    presentationStateManager: PresentationStateManager,
    inAppMessageSettings: InAppMessageSettings,
    onCreated: (WebView) -> Unit,
    onDisposed: () -> Unit,
    onBackPressed: () -> Unit,
    onGestureDetected: (InAppMessageSettings.Gesture) -> Unit
) {
    // remember has no keys, so the tracker is built on first composition and keeps its first exit
    // transition and gesture set, even if later settings differ.
    val gestureTracker = remember {
        // If no exit spec exists for the animationExit key, ExitTransition.None is used.
        val overlayExitTransition = TransitionSpecs.exitSpecs[inAppMessageSettings.animationExit] ?: ExitTransition.None
        GestureTracker(overlayExitTransition, inAppMessageSettings.dismissGestures.keys) { onGestureDetected(it) }
    }

    // Back presses are intercepted only while the overlay state equals VISIBLE; in any other state
    // they fall through to other handlers.
    BackHandler(
        enabled = presentationStateManager.state.value == OverlayHandle.OverlayState.VISIBLE,
        onBack = { onBackPressed() }
    )
    renderMessage(
        isVisible = presentationStateManager.webViewState,
        inAppMessageSettings = inAppMessageSettings,
        gestureTracker = gestureTracker,
        onCreated = { onCreated(it) },
        onDisposed = { onDisposed() }
    )
}
