/*
 * Pairs two objects whose types depend on which interface method is called. As a resolver, the
 * first is a texture view implementation and the second is the Surface handed to its pending
 * request. As a task, the first is an uploader and the second is the transport context whose
 * pending events are loaded from the uploader's store.
 */
package app.preview;

import android.view.Surface;

import app.executors.ExecutorUtils;
import app.futures.CallbackFuture;
import app.task.TaskRunner;
import app.transport.TransportContext;
import app.upload.Uploader;

public final class SurfaceProvider implements CallbackFuture.Resolver, TaskRunner.Task {
      public final Object first;
      public final Object second;

      public SurfaceProvider(
              Object obj,
              Object obj2) {
          this.first = obj;
          this.second = obj2;
      }

      /**
       * The direct executor runs the result callback on whichever thread delivers it, and
       * completer::set resolves the future with that result.
       */
      @Override // CallbackFuture.Resolver
      public final Object attachCompleter(CallbackFuture.Completer completer) {
          ((TextureViewImplementation) this.first).surfaceRequest.provideSurface((Surface) this.second,
                  ExecutorUtils.directExecutor(),
                  completer::set);
          TextureViewImplementation implementation = (TextureViewImplementation) this.first;
          // The returned string is a descriptive label naming the request and the surface.
          return "provideSurface[request=" + implementation.surfaceRequest
                  + " surface=" + ((Surface) this.second) + "]";
      }

      @Override // TaskRunner.Task
      public final Object execute() {
          // The result is the store's pending events for this transport context, returned without
          // changes.
          return ((Uploader) first).eventStore.loadPendingEvents((TransportContext) second);
      }
  }
