package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** View binding of layout/fragment_main_refillscan: the refill tabs (scan, by number) over the tab container. */
public final class MainRefillBinding {
    public final LinearLayout root;
    public final LinearLayout rootLayout;
    public final TabLayout tabLayout;
    public final FrameLayout tabRefillContainer;

    public MainRefillBinding(LinearLayout root, LinearLayout rootLayout, TabLayout tabLayout, FrameLayout tabRefillContainer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.tabRefillContainer = tabRefillContainer;
    }
}
