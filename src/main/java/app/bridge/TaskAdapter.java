/*
 * One adapter implements several single-method interfaces: the owner slot holds whatever object
 * the chosen role needs, and kind selects the completer branch. Its roles are registering deferred
 * handlers, attaching completers for session updates, camera opens and surface termination, and
 * promoting a newly configured capture session. It also evaluates a piecewise curve, schedules
 * work for active delivery contexts, and starts, pauses or clears a hit queue on privacy changes.
 * Every method casts owner to its own type, so an adapter must be used only through the role that
 * matches its owner.
 */
package app.bridge;

import android.hardware.camera2.CameraDevice;

import com.adobe.marketing.mobile.MobilePrivacyStatus;
import com.adobe.marketing.mobile.signal.internal.SignalExtension;

import java.util.ArrayList;
import java.util.Objects;

import callbacks.DeferredHandler;
import color.CurveParameters;
import color.DoubleCurve;
import compat.CameraAccessFailure;
import compat.CameraManagerWrapper;
import completion.FutureAdapter;
import components.DeferredHolder;
import data.MapReader;
import deferred.Deferred;
import deferred.PendingDeferred;
import executors.SequentialExecutor;
import runtime.DeliveryContext;
import scheduling.ContextScheduler;
import services.HitQueue;
import services.Logger;
import synchronization.Guard;

public final class TaskAdapter implements FutureAdapter.Resolver, DoubleCurve, com.adobe.marketing.mobile.j0_2, Guard.CriticalSection, Deferred {
   /**
    * Chooses the attachCompleter branch: 0 posts a session-config update, 1 opens the camera, and
    * any other value records a surface-termination completer.
    */
   public final int kind;
   public final Object owner;

   public TaskAdapter(Object owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void whenAvailable(DeferredHandler handler) {
      DeferredHolder holder = (DeferredHolder)this.owner;
      synchronized (holder) {
         // While the holder still wraps a pending delegate, the handler is also kept in the
         // holder's own list, under the holder's lock, and it is passed to the delegate either
         // way.
         if (holder.delegate instanceof PendingDeferred) {
            holder.handlers.add(handler);
         }
         holder.delegate.whenAvailable(handler);
      }
   }

   @Override
   public final Object attachCompleter(FutureAdapter.Completer completer) {
      switch (this.kind) {
         case 0: {
            SessionConfigUpdater updater = (SessionConfigUpdater)this.owner;
            // The update runs on the updater's executor, and the returned string is only a label.
            UpdateTask task = new UpdateTask(0, updater, completer);
            updater.executor.execute(task);
            return "updateSessionConfigAsync";
         }
         case 1: {
            CameraController camera = (CameraController)this.owner;
            Throwable error;
            try {
               androidx.camera.core.impl.SessionConfig sessionConfig = camera.attachState.activeBuilder().b();
               ArrayList callbacks = new ArrayList<>(sessionConfig.c);
               // The open callback combines, in this order, the session config's callbacks, the
               // device state callback and a ConfigAndCloseCallback that holds the completer.
               callbacks.add(camera.deviceCallbacks.stateCallback);
               callbacks.add(new ConfigAndCloseCallback(camera, completer));
               CameraManagerWrapper manager = camera.cameraManager;
               String cameraId = camera.cameraInfo.cameraId;
               SequentialExecutor executor = camera.executor;
               CameraDevice.StateCallback callback = StateCallbacks.combine(callbacks);
               manager.impl.openCamera(cameraId, executor, callback);
               return "configAndCloseTask";
            } catch (CameraAccessFailure e) {
               error = e;
            } catch (SecurityException e) {
               error = e;
            }
            // Access failures and security exceptions both fail the completer instead of
            // propagating, and the same label is returned in either case.
            camera.debugLog("Unable to open camera for configAndClose: " + error.getMessage());
            completer.fail(error);
            return "configAndCloseTask";
         }
         default: {
            androidx.camera.core.impl.DeferrableSurface surface = (androidx.camera.core.impl.DeferrableSurface)this.owner;
            // The completer is stored in d while holding the surface's lock a.
            synchronized (surface.a) {
               surface.d = completer;
            }
            return "DeferrableSurface-termination(" + surface + ")";
         }
      }
   }

   public final void close(SyncCaptureSessionBase session) {
      // The owner must be a SyncCaptureSessionImpl, or this cast throws.
      SyncCaptureSessionBase current = (SyncCaptureSessionImpl)this.owner;
      Objects.requireNonNull(current.stateCallback);
      SessionRepository repository = current.repository;
      // Under the repository lock, the session moves from the creating set to the created set.
      synchronized (repository.lock) {
         repository.createdSessions.add(current);
         repository.creatingSessions.remove(current);
      }

      // sessions opened before this one are closed
      for (SyncCaptureSession other : (ArrayList<SyncCaptureSession>)repository.sessions()) {
         // Iteration stops at the current session, so only sessions listed before it are
         // force-closed and later ones are left alone. If current is not listed, every session is
         // closed.
         if (other == current) {
            break;
         }
         other.forceClose();
      }

      // onConfigured receives the method argument, not the owner.
      current.stateCallback.onConfigured(session);
   }

   @Override
   public final double evaluateCurve(double d) {
      CurveParameters params = (CurveParameters)this.owner;
      // Two segments: inputs at or above e use (b·input + c)^a + f, and inputs below use
      // input·params.d + g. With a=2, b=1, c=0, params.d=0.5, e=0.1 and f=g=0, an input of 0.5
      // gives 0.25, while 0.05 gives 0.025.
      double d2 = params.b * d + params.c;
      return d >= params.e
         ? Math.pow(d2, params.a) + params.f
         : d * params.d + params.g;
   }

   @Override
   public final Object execute() {
      ContextScheduler scheduler = (ContextScheduler)this.owner;
      // Each active context is scheduled with the value 1, and the method always returns null.
      for (DeliveryContext context : scheduler.eventStore.activeContexts()) {
         scheduler.workScheduler.schedule(context, 1);
      }
      return null;
   }

   @Override
   public final void g(com.adobe.marketing.mobile.c0_2 event) {
      SignalExtension extension = (SignalExtension)this.owner;
      MobilePrivacyStatus sinceTs;
      try {
         // Any exception while reading or parsing the privacy value maps to UNKNOWN.
         sinceTs = MobilePrivacyStatus.fromString(MapReader.readString("global.privacy", event.e));
      } 
      catch (Exception e) {
         sinceTs = MobilePrivacyStatus.UNKNOWN;
      }
      HitQueue queue = extension.b;
      // Opt-in starts the queue and opt-out pauses and clears it. Any other status, UNKNOWN
      // included, only pauses it, so queued hits are kept.
      switch (sinceTs) {
         case OPT_IN:
            queue.start();
            break;
         case OPT_OUT:
            queue.pause();
            queue.clear();
            break;
         default:
            queue.pause();
            break;
      }
      if (sinceTs == MobilePrivacyStatus.OPT_OUT) {
         Logger.debug("Device has opted-out of tracking. Clearing the Signal queue.");
      }
   }
}
