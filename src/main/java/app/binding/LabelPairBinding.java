/*
 * Holds two text views, first and second; whoever builds it supplies both.
 */
package app.binding;

import android.widget.TextView;

public final class LabelPairBinding {
  public final TextView first;

  public final TextView second;

  public LabelPairBinding(final TextView first, final TextView second) {
    this.first = first;
    this.second = second;
  }
}
