package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding {
    public final View primaryView;
    public final View secondaryView;
    public final ViewGroup contentView;

    /**
     * Parameters arrive as secondary, primary, content, unlike the other constructor, so callers
     * must follow each signature's own order.
     */
    public ScrollListBinding(TextView secondaryView, LinearLayout primaryView, RecyclerView contentView) {
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.contentView = contentView;
    }

    /**
     * Stores a Button, a ConstraintLayout and a ScrollView. Because the fields are typed View and
     * ViewGroup, callers must cast back to reach the specific widget type, and must know which
     * constructor built the instance.
     */
    public ScrollListBinding(Button primaryView, ConstraintLayout secondaryView, ScrollView contentView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.contentView = contentView;
    }
}
