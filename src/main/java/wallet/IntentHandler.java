/*
 * Declares a single callback that receives an Intent to act on.
 */
package wallet;

import android.content.Intent;

public interface IntentHandler {
    void handleIntent(Intent intent);
}
