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
