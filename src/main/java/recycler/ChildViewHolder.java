package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A simple view holder that should be the super for child views in Recycler Views. */
public class ChildViewHolder extends RecyclerView.ViewHolder {

  /**
   * Adds nothing to RecyclerView.ViewHolder; the item view goes straight to it.
   */
  public ChildViewHolder(View itemView) {
    super(itemView);
  }
}
