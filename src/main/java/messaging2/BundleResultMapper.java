package messaging2;

import android.os.Bundle;

/**
 * Maps a response bundle to a completed task; a bundle marked with "google.messenger" yields a null result.
 */
public final class BundleResultMapper implements lg.h_2 {
    public static final BundleResultMapper INSTANCE = new BundleResultMapper();

    @Override
    public lg.i a(Object instance) {
        Bundle response = (Bundle) instance;
        // Only a bundle marked "google.messenger" is mapped to null; a null bundle passes through
        // as null.
        if (response == null || !response.containsKey("google.messenger")) {
            return lg.l_2.e(response);
        }
        return lg.l_2.e(null);
    }
}
