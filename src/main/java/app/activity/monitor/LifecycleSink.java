/*
 * Tracks lifecycle events for each component. The first event for a ComponentIdentity builds a
 * monitor, a report controller and a MonitorAction, and later events are appended to that same
 * monitor. startMonitoring and stopMonitoring share the activityMonitors map, so a stop only acts
 * on an identity that a start has registered and that has not yet been removed. Stopping removes
 * the entry before finishing the monitor, so a later start for the same identity begins again with
 * a fresh monitor.
 */
package app.activity.monitor;

import app.actions.ActionFactory;
import app.actions.ActionHolder;
import app.actions.ActionRegistry;
import app.actions.MonitorAction;
import app.crash.report.ActionTracker;
import app.crash.report.ActionType;
import app.crash.report.DebugFlags;
import app.crash.report.ReportController;
import app.lifecycle.LifecycleEvent;
import app.lifecycle.TimedLifecycleEvent;
import app.lifecycle4.ComponentIdentity;
import app.logging.Logger;
import app.monitoring.ActivityMonitor;
import app.monitoring.DefaultActivityMonitor;
import app.monitoring.DefaultMonitorFactory;
import app.monitoring.MonitorFactory;
import app.session.SessionFactory;
import app.time.Clock;
import app.time.DefaultClock;
import app.time.Timestamp;
import app.util.ValueHolder;

import java.util.HashMap;

public final class LifecycleSink
{
    public final MonitorFactory monitorFactory;
    /**
     * Keyed by ComponentIdentity. An entry exists from the first startMonitoring call for that
     * identity until stopMonitoring removes it, and this class takes no lock around the map.
     */
    public final HashMap activityMonitors;
    public final ValueHolder scheduler;
    public final SessionFactory sessionFactory;
    public final Clock clock;
    public final ActionRegistry registry;

    static {
        boolean debugEnabled = DebugFlags.enabled;
    }

    public LifecycleSink(final DefaultMonitorFactory monitorFactory, final ValueHolder scheduler, final SessionFactory sessionFactory, final DefaultClock clock, final ActionRegistry registry) {
        this.activityMonitors = new HashMap();
        this.monitorFactory = monitorFactory;
        this.scheduler = scheduler;
        this.sessionFactory = sessionFactory;
        this.clock = clock;
        this.registry = registry;
    }
    
    /**
     * Each call adds exactly one TimedLifecycleEvent. Only the first call for an identity also
     * builds the monitor and its action chain.
     */
    public void startMonitoring(final ComponentIdentity componentIdentity, final LifecycleEvent lifecycleEvent) {
        ActivityMonitor monitor = (ActivityMonitor) this.activityMonitors.get(componentIdentity);
        Timestamp eventTime;
        if (monitor != null) {
            // When the monitor already exists, only the event time is needed.
            eventTime = this.clock.now();
        }
        else {
            if (DebugFlags.enabled) {
                Logger.debug("start activity monitoring for " + componentIdentity);
            }
            // The action start, the monitor start and the event time come from three separate
            // clock reads, taken in that order.
            final Timestamp actionStart = this.clock.now();
            final Timestamp monitorStart = this.clock.now();
            eventTime = this.clock.now();
            final String name = componentIdentity.name;
            // The controller is built from the action start time and the registry entry looked up
            // under the component name.
            final ReportController controller = ActionFactory.create(actionStart, this.registry.lookup.get(name));
            final ActionHolder actionHolder = new ActionHolder(controller);
            final String monitorName = componentIdentity.name;
            // First event of this component: build a new monitor with its own action
            final DefaultActivityMonitor.Builder builder = new DefaultActivityMonitor.Builder();
            builder.name = monitorName;
            builder.startTime = monitorStart;
            builder.actionHolder = actionHolder;
            builder.action = new MonitorAction(monitorName, ActionType.ACTION_MANUAL, controller.actionId, controller.parentActionId, controller.session, false, controller);
            final DefaultActivityMonitor newMonitor = new DefaultActivityMonitor<>(builder);
            final MonitorAction action = newMonitor.action;
            // The action keeps back references to this sink and to its monitor. It is attached to
            // the controller and registered with ActionTracker before the monitor becomes visible
            // in the map.
            action.sink = this;
            action.monitor = newMonitor;
            controller.addChild(action);
            ActionTracker.instance.register(action);
            this.activityMonitors.put(componentIdentity, newMonitor);
            monitor = newMonitor;
        }
        final TimedLifecycleEvent timedEvent = new TimedLifecycleEvent<>(lifecycleEvent, eventTime);
        // Appends happen while holding the monitor's own lock.
        synchronized (monitor) {
            monitor.addEvent(timedEvent);
        }
    }
    
    public void stopMonitoring(final ComponentIdentity componentIdentity) {
        // Removing the entry first makes a repeated stop for the same identity a no-op, because
        // the second call finds nothing.
        final ActivityMonitor monitor = (ActivityMonitor) this.activityMonitors.remove(componentIdentity);
        if (monitor == null) {
            return;
        }
        if (DebugFlags.enabled) {
            Logger.debug("finish activity monitoring for " + componentIdentity);
        }
        // The finishing steps run only when compareAndSet(false, true) succeeds on the monitor's
        // flag.
        if (monitor.finishedFlag().compareAndSet(false, true)) {
            monitor.setEndTime(this.clock.now());
            SessionFactory.finishMonitor(monitor);
            final ActionHolder actionHolder = monitor.getActionHolder();
            if (actionHolder != null) {
                final ReportController controller = actionHolder.controller;
                if (!controller.finished) {
                    // Only a controller that has no parent and is not already finished is ended
                    // here with END_MODE; a child controller is left as it is.
                    if (controller.parent == null) {
                        controller.end(ReportController.END_MODE);
                    }
                }
            }
        }
    }
}
