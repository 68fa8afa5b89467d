/*
 * LocationAccessHiltBase casts its generated component to this interface during attach.
 */
package app.fragments.support;

import com.eldenex.android.home.LocationAccessFragment;

public interface LocationAccessEntryPoint {
    void injectLocationAccess(LocationAccessFragment locationAccessFragment);
}
