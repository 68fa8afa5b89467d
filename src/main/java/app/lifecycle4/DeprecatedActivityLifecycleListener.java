/*
 * Sends the same reporting as ActivityLifecycleListener through the base callbacks only. Create,
 * start and resume begin events tagged ON_CREATE, ON_START and ON_RESUME, and stop and destroy end
 * the event for the activity's identity. These base callbacks have no hook after resume, so
 * onActivityResumed begins the resume event and ends it straight away. Pause and
 * save-instance-state report nothing.
 */
package app.lifecycle4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.events.LifecycleEvent;
import app.identity.ApplicationHolder;
import app.sink.LifecycleSink;

/**
 * Uses only the standard
 * Application.ActivityLifecycleCallbacks.
 */
@Deprecated
public final class DeprecatedActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

  public final LifecycleSink eventSink;
  public final ApplicationHolder identityResolver;

  public DeprecatedActivityLifecycleListener(LifecycleSink eventSink, ApplicationHolder identityResolver) {
    this.eventSink = eventSink;
    this.identityResolver = identityResolver;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    ComponentIdentity identity = identityResolver.resolveIdentity(activity);
    eventSink.beginEvent(identity, LifecycleEvent.ON_CREATE);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    ComponentIdentity identity = identityResolver.resolveIdentity(activity);
    eventSink.beginEvent(identity, LifecycleEvent.ON_START);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    // The end follows the begin at once, so this resume event spans only these two sink calls. The
    // identity is resolved separately for each call.
    eventSink.beginEvent(identityResolver.resolveIdentity(activity), LifecycleEvent.ON_RESUME);
    eventSink.endEvent(identityResolver.resolveIdentity(activity));
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    ComponentIdentity identity = identityResolver.resolveIdentity(activity);
    // Create and start never end their own events, so this is the first end call after them.
    eventSink.endEvent(identity);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    ComponentIdentity identity = identityResolver.resolveIdentity(activity);
    eventSink.endEvent(identity);
  }
}
