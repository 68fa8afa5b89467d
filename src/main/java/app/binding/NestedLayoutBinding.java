package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldenex.android.R;
import com.eldenex.android.customviews.MessageLayout;

/**
 * Groups two child bindings with the RelativeLayout that contains them.
 */
public final class NestedLayoutBinding {
  public final RootLayoutBinding content;

  public final MessageContainerBinding messageLayout;

  public final RelativeLayout root;

  public NestedLayoutBinding(final RootLayoutBinding content,
      final MessageContainerBinding messageLayout, final RelativeLayout root) {
    this.content = content;
    this.messageLayout = messageLayout;
    this.root = root;
  }

  /**
   * Binds the rewards screen's layout (fragment_rewards): the plain content inside the nested
   * RelativeLayout, and beside it the message container with the compose view and the two message
   * banners.
   */
  public static NestedLayoutBinding bind(View view) {
    MessageContainerBinding messages = new MessageContainerBinding(
        (ConstraintLayout) view.findViewById(R.id.rewards_message_container),
        (ComposeView) view.findViewById(R.id.rewards_compose_view),
        (MessageLayout) view.findViewById(R.id.rewards_message),
        (MessageLayout) view.findViewById(R.id.rewards_secondary_message));
    return new NestedLayoutBinding(
        new RootLayoutBinding((ConstraintLayout) view.findViewById(R.id.rewards_root_layout)),
        messages,
        (RelativeLayout) view.findViewById(R.id.rewards_nested_layout));
  }
}
