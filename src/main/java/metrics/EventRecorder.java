/*
 * Turns each timed event into an EventUploadTask and submits it to TaskRunner, but only while
 * Tracking is enabled; otherwise the event is dropped. Start time is rebased on the settings' base
 * time, and each task takes the next id from EventIds.counter.
 */
package metrics;

import app.crash.report.PriorityTask;
import app.crash.report.RuntimeInfo;
import app.crash.report.TaskRunner;
import app.crash.report.Tracking;

import config.Configuration;

import counters.EventIds;

import events.EventSink;
import events.TimedEvent;

import settings.SettingsProvider;

public final class EventRecorder implements EventSink {
    public final SessionTracker sessionTracker;
    public final z0.b_2 pool;

    public EventRecorder() {
        sessionTracker = new SessionTracker();
        pool = new z0.b_2(1);
    }

    @Override
    public void recordEvent(TimedEvent event, boolean background) {
        if (Tracking.isEnabled()) {
            String apiKey = Configuration.getInstance().apiKey;
            String at = null;
            // A null apiKey leaves the token null instead of calling pool.a.
            if (apiKey != null) {
                at = pool.a(apiKey);
            }

            boolean fetchHere = !background;
            SettingsProvider settings = SettingsProvider.obtain(fetchHere, event.start.timestamp.millis);

            int runtimeValue = RuntimeInfo.current.value;

            // start is relative to the settings' base time, duration runs from start to end
            long main = settings.baseMillis;
            long sessionInstance = event.start.timestamp.millis;

            long startTimeMillis = sessionInstance - main;
            // Subtracting main a second time cancels the rebasing, so duration is end minus start:
            // base 1000, start 5000 and end 8000 give start 4000 and duration 3000.
            long durationMillis = event.end.timestamp.millis - startTimeMillis - main;

            int id = EventIds.counter.getAndIncrement();

            EventUploadTask.Builder builder = new EventUploadTask.Builder();
            builder.token = at;
            builder.settings = settings;
            builder.runtimeValue = runtimeValue;
            builder.id = id;
            builder.startMillis = startTimeMillis;
            builder.durationMillis = durationMillis;
            builder.details = event.details;
            builder.enabled = true;
            PriorityTask task = new EventUploadTask(builder);

            TaskRunner.worker.start();
            TaskRunner.submit(task, task.priority);
        }
    }
}
