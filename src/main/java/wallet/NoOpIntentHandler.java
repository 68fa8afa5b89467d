/*
 * Implements the Intent callback by ignoring every Intent it is given.
 */
package wallet;

import android.content.Intent;

public final class NoOpIntentHandler implements IntentHandler {
    @Override
    public final void handleIntent(Intent intent) {
    }
}
