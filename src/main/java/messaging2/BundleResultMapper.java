package messaging2;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Maps a response bundle to a completed task; a bundle marked with "google.messenger" yields a null result.
 */
public final class BundleResultMapper implements SuccessContinuation {
    public static final BundleResultMapper INSTANCE = new BundleResultMapper();

    @Override
    public Task then(Object instance) {
        Bundle response = (Bundle) instance;
        // Only a bundle marked "google.messenger" is mapped to null; a null bundle passes through
        // as null.
        if (response == null || !response.containsKey("google.messenger")) {
            return Tasks.forResult(response);
        }
        return Tasks.forResult(null);
    }
}
