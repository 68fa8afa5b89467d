/*
 * Reports activity lifecycle transitions to a LifecycleSink, keyed by the ComponentIdentity that
 * the ApplicationHolder resolves for each activity. The pre-create, pre-start and pre-resume hooks
 * begin an event tagged ON_CREATE, ON_START or ON_RESUME. Post-resume, stop and destroy end the
 * event for that identity, and the other callbacks do nothing. Because the resume event begins
 * before the framework's resume step and ends after it, the time between the two sink calls covers
 * that step.
 */
package app.lifecycle4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import app.events.LifecycleEvent;
import app.identity.ApplicationHolder;
import app.sink.LifecycleSink;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

  /**
   * Receives every begin and end call this listener makes.
   */
  public final LifecycleSink eventSink;
  /**
   * Called again on every callback; this class caches no identity.
   */
  public final ApplicationHolder identityResolver;

  public ActivityLifecycleListener(LifecycleSink eventSink, ApplicationHolder identityResolver) {
    this.eventSink = eventSink;
    this.identityResolver = identityResolver;
  }

  @Override
  public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
    // The pre-create hook runs before the activity's own onCreate, so the create event begins
    // ahead of it.
    eventSink.beginEvent(identityResolver.resolveIdentity(activity), LifecycleEvent.ON_CREATE);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityPreStarted(Activity activity) {
    eventSink.beginEvent(identityResolver.resolveIdentity(activity), LifecycleEvent.ON_START);
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityPostStarted(Activity activity) {
  }

  @Override
  public void onActivityPreResumed(Activity activity) {
    eventSink.beginEvent(identityResolver.resolveIdentity(activity), LifecycleEvent.ON_RESUME);
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPostResumed(Activity activity) {
    // Pairs with the begin in onActivityPreResumed, so the activity's onResume falls between the
    // two sink calls.
    eventSink.endEvent(identityResolver.resolveIdentity(activity));
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // No callback here ends the create or start events in their own phase; the next end calls come
    // only from post-resume, stop and destroy.
    eventSink.endEvent(identityResolver.resolveIdentity(activity));
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    eventSink.endEvent(identityResolver.resolveIdentity(activity));
  }
}
