/*
 * Holds a ConstraintLayout root with a ComposeView and two MessageLayout views, a main one and a
 * secondary one. It has no bind method; NestedLayoutBinding builds one by looking up the four
 * views by id.
 */
package app.binding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldenex.android.customviews.MessageLayout;

public final class MessageContainerBinding {
  public final ComposeView composeView;

  public final MessageLayout messageLayout;

  public final MessageLayout secondaryMessage;

  public final ConstraintLayout root;

  public MessageContainerBinding(final ConstraintLayout root, final ComposeView composeView,
      final MessageLayout messageLayout, final MessageLayout secondaryMessage) {
    this.composeView = composeView;
    this.messageLayout = messageLayout;
    this.secondaryMessage = secondaryMessage;
    this.root = root;
  }
}
