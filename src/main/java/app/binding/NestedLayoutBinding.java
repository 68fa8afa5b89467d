package app.binding;

import android.widget.RelativeLayout;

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
}
