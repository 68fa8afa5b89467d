package binding

import androidx.compose.ui.platform.ComposeView

/** The views of fragment_privacy that PrivacyFragment binds: its single compose view. */
class FragmentPrivacyBinding(val composeView: ComposeView)
