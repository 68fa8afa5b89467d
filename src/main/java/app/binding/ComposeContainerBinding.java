/*
 * Holds one ComposeView in a final field, set once by the constructor.
 */
package app.binding;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeContainerBinding {
    public final ComposeView composeView;

    public ComposeContainerBinding(ComposeView composeView) {
        this.composeView = composeView;
    }
}
