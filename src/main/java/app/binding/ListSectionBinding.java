/*
 * Holds a section's title, its RecyclerView and a footer text view; callers build it directly,
 * passing the views in that order.
 */
package app.binding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListSectionBinding {
  public final RecyclerView recyclerView;

  public final TextView footer;

  public final TextView title;

  public ListSectionBinding(final TextView title, final RecyclerView recyclerView,
      final TextView footer) {
    this.title = title;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }
}
