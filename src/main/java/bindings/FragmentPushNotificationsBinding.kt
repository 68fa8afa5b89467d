package bindings

import androidx.compose.ui.platform.ComposeView

/** The views of fragment_push_notifications that PushNotificationsFragment binds: its compose view. */
class FragmentPushNotificationsBinding(val composeView: ComposeView)
