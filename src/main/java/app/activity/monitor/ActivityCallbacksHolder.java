/*
 * Holds one publicly mutable reference to an Application activity lifecycle callbacks object.
 */
package app.activity.monitor;

import android.app.Application;

public final class ActivityCallbacksHolder
{
    public Application.ActivityLifecycleCallbacks callbacks;
}
