package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.android.customviews.MessageLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of fragment_rx_linked_accounts that the linked-accounts screen reads; the argument
 * order is the order in which its bindViews looks them up.
 */
public final class LinkedAccountsBinding {
    /** The inline message (Compose) above the tabs. */
    public final ComposeView inlineMessage;
    /** The row that opens the account choice (hidden with a single account). */
    public final LinearLayout accountInfo;
    /** The prescriptions area with the account list. */
    public final LinearLayout refillContent;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    /** The tab container, where the tab screens show their own loading. */
    public final FrameLayout loadingView;
    public final TextView cancelButton;
    /** "Link an account", shown with the prescriptions area. */
    public final TextView emptyView;
    /** "Unlink an account", shown when the account choice closes. */
    public final TextView emptyLayout;
    /** The message after an account is unlinked. */
    public final MessageLayout removeMessage;

    public LinkedAccountsBinding(ComposeView inlineMessage, LinearLayout accountInfo, LinearLayout refillContent,
            TabLayout tabLayout, RecyclerView recyclerView, RelativeLayout rootLayout, FrameLayout loadingView,
            TextView cancelButton, TextView emptyView, TextView emptyLayout, MessageLayout removeMessage) {
        this.inlineMessage = inlineMessage;
        this.accountInfo = accountInfo;
        this.refillContent = refillContent;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.cancelButton = cancelButton;
        this.emptyView = emptyView;
        this.emptyLayout = emptyLayout;
        this.removeMessage = removeMessage;
    }
}
