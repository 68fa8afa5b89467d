package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

import com.dynatrace.android.callback.Callback;

/** Base view holder for group rows; clicks are forwarded to the expand listener. */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Null until assigned; while null, group clicks do nothing.
   */
  public OnGroupClickListener expandListener;

  public GroupViewHolder(View itemView) {
    super(itemView);
  }

  /** Hook for subclasses; does nothing by default. */
  public void onViewAttached() {}

  /** Hook for subclasses; does nothing by default. */
  public void onViewDetached() {}

  /** The adapter calls this when it binds a group that is expanded: the expanded look is onViewAttached's. */
  public void expand() {
    onViewAttached();
  }

  /** The adapter calls this when it binds a group that is collapsed: the collapsed look is onViewDetached's. */
  public void collapse() {
    onViewDetached();
  }

  @Override
  public final void onClick(View view) {
    // Tracing ends in finally, so it closes even when the listener throws.
    Callback.onClick_ENTER(view);
    try {
      if (expandListener != null) {
        expandListener.onGroupClick(getAdapterPosition());
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
