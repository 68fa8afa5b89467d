/*
 * Value holder whose action type is always "ViewAction" and whose arguments start as an empty
 * Bundle.
 */
package appindexing.action;

import android.os.Bundle;

public final class AppIndexAction {
    public final String actionType;
    public final Bundle args;

    public AppIndexAction() {
        this.actionType = "ViewAction";
        this.args = new Bundle();
    }
}
