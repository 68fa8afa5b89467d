/*
 * Runs one of several deferred tasks, chosen by an integer kind fixed at construction, against a
 * target object that is stored untyped. The run method casts the target to the type its kind
 * expects, so a mismatched pair fails with a ClassCastException only when the task runs. Most
 * branches forward to methods on the target. The text-input branch folds a queue of pending
 * commands into at most one input restart and one keyboard show or hide.
 */
package app.dispatch;

import android.os.Trace;

import com.adobe.marketing.mobile.h0_2;

import runtime.ObjectRef;

import stdlib.Unit;

import textinput.TextInputSession;

public final class DispatchRunnable implements Runnable {
    /**
     * Must match the target's type: 0, 2, 3, 4 and 5 each expect one class, and every other value
     * is sent to the extension-shutdown branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object dispatchable, int kindValue) {
        this.kind = kindValue;
        this.target = dispatchable;
    }

    @Override
    public final void run() {
        int taskType = this.kind;
        Object taskTarget = this.target;
        // The kind selects which posted task this runnable performs on its target.
        switch (taskType) {
            // The runner is created on first use and then reused by later runs of this kind.
            case 0:
                ExtensionHolder extensionHolder = (ExtensionHolder) taskTarget;
                ExtensionState extensionState = extensionHolder.state;
                if (extensionState.runner == null) {
                    extensionState.runner = new ExtensionRunner();
                }
                extensionState.runner.start();
                return;
            // Any kind not listed, including 1, lands here, wherever default sits in the switch.
            default:
                extensions.ExtensionHost eventManagerEntity = (extensions.ExtensionHost) taskTarget;
                runtime.RuntimeChecks.checkNotNullParameter(eventManagerEntity, "this$0");
                h0_2 extension = eventManagerEntity.extension;
                if (extension != null) {
                    // Exceptions from f are swallowed so that shutdown and the log line still
                    // happen.
                    try {
                        extension.f();
                    } catch (Exception unused) {
                    }
                }
                eventManagerEntity.shutdown();
                logging.Logger.log("Extension unregistered");
                return;
            case 2:
                androidx.camera.core.f_2 cameraProcessorRunnable = (androidx.camera.core.f_2) taskTarget;
                cameraProcessorRunnable.b();
                return;
            case 3:
                animation.ScheduledTask animRunnable = (animation.ScheduledTask) taskTarget;
                animRunnable.triggered = true;
                animRunnable.process();
                return;
            case 4:
                androidx.compose.ui.platform.d_2 androidComposeView = (androidx.compose.ui.platform.d_2) taskTarget;
                ui.ViewConfig viewConfig = androidx.compose.ui.platform.d_2.N;
                // Each finally closes its trace section even if the traced call throws, so begin
                // and end stay paired.
                Trace.beginSection("measureAndLayout");
                try {
                    androidComposeView.d.a(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    androidComposeView.n();
                } finally {
                    Trace.endSection();
                }
                // J is reset only when both steps finish; if either throws, it keeps its old
                // value.
                androidComposeView.J = false;
                return;
            case 5:
                TextInputSession textInputSession = (TextInputSession) taskTarget;
                textInputSession.scheduledRunnable = null;
                // objectRef holds the last start/stop request (null if none); objectRef2 holds the
                // wanted keyboard visibility.
                ObjectRef<Boolean> objectRef = new ObjectRef<>();
                ObjectRef<Boolean> objectRef2 = new ObjectRef<>();
                collection.ObjectVector platformTextInputMethodRequests = textInputSession.commands;
                int count = platformTextInputMethodRequests.size;
                if (count > 0) {
                    Object[] objArr = platformTextInputMethodRequests.items;
                    int i = 0;
                    while (true) {
                        TextInputSession.Command command = (TextInputSession.Command) objArr[i];
                        switch (command) {
                            case StartInput:
                                objectRef2.element = Boolean.TRUE;
                                objectRef.element = Boolean.TRUE;
                                break;
                            case StopInput:
                                objectRef2.element = Boolean.FALSE;
                                objectRef.element = Boolean.FALSE;
                                break;
                            case ShowKeyboard:
                            // A show or hide is ignored once a StopInput has been seen in this
                            // batch, because objectRef is then FALSE.
                            case HideKeyboard:
                                Object objRef = objectRef.element;
                                if (!runtime.RuntimeChecks.areEqual(objRef, Boolean.FALSE)) {
                                    objectRef2.element = command == TextInputSession.Command.ShowKeyboard;
                                }
                                break;
                            default:
                                break;
                        }
                        i++;
                        if (i >= count) {
                            break;
                        }
                    }
                }
                // The queue is emptied even when it held nothing, so each command is applied in
                // only one run.
                platformTextInputMethodRequests.clear();
                
                textinput.InputMethodController textInputService = textInputSession.inputMethodController;
                // For [StartInput, HideKeyboard], objectRef is TRUE and objectRef2 FALSE, so input
                // restarts here and the keyboard is then hidden. A lone ShowKeyboard only shows
                // it.
                if (runtime.RuntimeChecks.areEqual(objectRef.element, Boolean.TRUE)) {
                    textInputService.restartInput();
                }
                Boolean shouldShow = (Boolean) objectRef2.element;
                if (shouldShow != null) {
                    if (shouldShow) {
                        textInputService.showSoftInput();
                    } else {
                        textInputService.hideSoftInput();
                    }
                }
                // After a stop, such as [StopInput, ShowKeyboard], the keyboard is hidden first
                // and input restarts last. At most one of the two restart calls runs.
                if (runtime.RuntimeChecks.areEqual(objectRef.element, Boolean.FALSE)) {
                    textInputService.restartInput();
                }
                
                return;
        }
    }
}
