/*
 * Two untyped slots whose meaning depends on the caller: createTabView fills them with a tab
 * layout and its text view, a() uses an r5_2 and a String key, and f() uses an RpcClient and the
 * request Bundle.
 */
package messaging2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.eldenex.android.R;

public final class DelegatingResult implements lg.a_2, l0_2 {
    public Object delegate;
    public Object payload;

    public DelegatingResult(Object instance, Object data) {
        delegate = instance;
        payload = data;
    }

    public static DelegatingResult createTabView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.mystore_tab_custom, null, false);
        int id = R.id.tab_store_text;
        TextView tabTextView = (TextView) z0.d_2.g(rootView, id);
        // Fails with the resource name of the missing id instead of returning a half-built result.
        if (tabTextView == null) {
            String message = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(message));
        }
        return new DelegatingResult((LinearLayout) rootView, tabTextView);
    }

    @Override
    public final r5_2 a(com.google.android.gms.internal.measurement.q_2 value) {
        r5_2 result = ((r5_2) delegate).d();
        String key = (String) payload;
        result.e(key, value);
        return result;
    }

    /**
     * Resends the request when the response bundle is marked with "google.messenger".
     */
    @Override
    public Object f(lg.i task) {
        RpcClient rpc = (RpcClient) delegate;
        Bundle data = (Bundle) payload;

        lg.i result = task;

        // The request is sent again only when task.m() holds and its bundle carries
        // "google.messenger"; any other task is returned unchanged.
        if (task.m()) {
            Bundle response = (Bundle) task.i();
            if (response != null && response.containsKey("google.messenger")) {
                // The retry maps inline, and a second "google.messenger" reply becomes a null
                // result rather than another retry.
                result = rpc.sendRequest(data).n(DirectExecutor.INSTANCE, BundleResultMapper.INSTANCE);
            }
        }
        return result;
    }

    public DelegatingResult() {}
}
