package app.crash.report;

import util.DimenResolver;

import com.google.android.gms.internal.measurement.k6_2;

import agent.events.EventSink;

import settings.SettingsProvider;

import session.SessionEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

/**
 * CrashEventWriter encapsulates writing crash events to an EventSink.
 */
public final class CrashEventWriter implements SessionEventListener {
  public final Throwable throwable;
  public final Thread thread;
  public final SettingsProvider settingsProvider;
  public final long timestamp;

  public CrashEventWriter(
      Throwable throwable, Thread thread, SettingsProvider settingsProvider, long timestamp) {
    this.throwable = throwable;
    this.thread = thread;
    this.settingsProvider = settingsProvider;
    this.timestamp = timestamp;
  }

  /**
   * Builds the fatal crash event and passes it to {@code eventSink}; falls back to an empty
   * event if the JSON cannot be built.
   */
  @Override
  public void write(EventSink eventSink) {
    JSONObject crashEvent;
    try {
      crashEvent = DimenResolver.toJson(throwable);
      // Both flags are set only on the built event. A failure here or in toJson leaves none of
      // them.
      crashEvent.put("has_crash", true);
      crashEvent.put("error.is_fatal", true);
      Logger.debug("crashEvent" + ": " + crashEvent);
    } catch (JSONException ignored) {
      // A fallback empty event is still written below, so a serialization failure never drops the
      // crash report.
      Logger.error();
      crashEvent = new JSONObject();
    }
    // The raw throwable and thread go alongside the JSON, so the sink still gets them when the
    // event itself is empty.
    eventSink.writeEvent(
        crashEvent, timestamp, 0, k6_2.l(settingsProvider), false, new Object[] {throwable, thread});
  }
}
