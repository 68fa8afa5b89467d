/*
 * Turns a list of resolved surfaces into an opened capture session driven by a session processor.
 * It fails at once if the processor session is de-initialized or any surface resolved to null.
 * Otherwise it sorts the configured deferrable surfaces into preview, capture, analysis and
 * postview outputs by the use-case class they belong to. After marking the session initialized and
 * passing its output surfaces to a helper, it asks the processor for its own session config and
 * registers cleanup and termination listeners on that config's surfaces. It then merges the two
 * configs and opens the underlying capture session, returning the open's asynchronous result.
 */
package app.bridge;

import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import common.TextSanitizer;
import concurrent.AsyncResult;
import core.AnalysisUseCase;
import core.PreviewUseCase;
import app.util.ScreenFlash;
import futures.AsyncTransform;
import futures.FutureUtils;
import futures.ImmediateResults;
import sharing.SharedStreamUseCase;

public final class CaptureSessionTransformer implements AsyncTransform {
   public final ProcessorSession processor;
   public final androidx.camera.core.impl.SessionConfig sessionConfig;
   public final CameraDevice cameraDevice;
   public final SyncCaptureSession.Opener sessionProcessor;

   /**
    * The session-opening collaborator arrives as a SyncCaptureSessionImpl but is kept only through
    * its Opener interface.
    */
   public CaptureSessionTransformer(ProcessorSession processor, androidx.camera.core.impl.SessionConfig sessionConfig, CameraDevice cameraDevice, SyncCaptureSessionImpl sessionProcessor) {
      this.processor = processor;
      this.sessionConfig = sessionConfig;
      this.cameraDevice = cameraDevice;
      this.sessionProcessor = sessionProcessor;
   }

   @Override
   public final AsyncResult apply(Object input) throws InterruptedException, ExecutionException {
      // The input list is index-aligned with sessionConfig.b(): entry i is the resolved value for
      // deferrable surface i, which is how a null entry is traced back to its surface below.
      List list = (List)input;
      ProcessorSession session = this.processor;
      AsyncResult result;
      // A closed processor session produces an already-failed result instead of a thrown
      // exception.
      if (session.state == ProcessorSession.State.DE_INITIALIZED) {
         result = new ImmediateResults.Failed<>(new IllegalStateException("SessionProcessorCaptureSession is closed."));
      }
      else if (list.contains(null)) {
         // a null entry means the matching surface has already been closed
         androidx.camera.core.impl.SessionConfig config = this.sessionConfig;
         // Only the first null is reported, so for [s0, null, null] the failure names the surface
         // at index 1.
         androidx.camera.core.impl.DeferrableSurface closedSurface = (androidx.camera.core.impl.DeferrableSurface)config.b().get(list.indexOf(null));
         result = new ImmediateResults.Failed<>(new androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException(closedSurface, "Surface closed"));
      }
      else {
         androidx.camera.core.impl.DeferrableSurface postviewSurface = null;
         androidx.camera.core.impl.OutputSurface analysisOutput = null;
         androidx.camera.core.impl.OutputSurface previewOutput = null;
         androidx.camera.core.impl.OutputSurface captureOutput = null;
         for (int i = 0; i < this.sessionConfig.b().size(); i++) {
            androidx.camera.core.impl.DeferrableSurface deferrable = (androidx.camera.core.impl.DeferrableSurface)this.sessionConfig.b().get(i);
            // Preview and shared-stream surfaces both become the preview output, screen-flash
            // surfaces the capture output and analysis surfaces the analysis output. Any other
            // class is ignored, and when two surfaces share a role the later one wins.
            if (!Objects.equals(deferrable.j, PreviewUseCase.class) && !Objects.equals(deferrable.j, SharedStreamUseCase.class)) {
               if (Objects.equals(deferrable.j, ScreenFlash.class)) {
                  Surface surface = (Surface)deferrable.c().get();
                  captureOutput = new androidx.camera.core.impl.OutputSurface(surface, deferrable.h, deferrable.i);
               }
               else if (Objects.equals(deferrable.j, AnalysisUseCase.class)) {
                  Surface surface = (Surface)deferrable.c().get();
                  analysisOutput = new androidx.camera.core.impl.OutputSurface(surface, deferrable.h, deferrable.i);
               }
            }
            else {
               Surface surface = (Surface)deferrable.c().get();
               previewOutput = new androidx.camera.core.impl.OutputSurface(surface, deferrable.h, deferrable.i);
            }
         }
         // The postview config is optional. When present, its surface gets its own output and
         // joins the output list and the error cleanup.
         androidx.camera.core.impl.SessionConfig.OutputConfig postviewConfig = this.sessionConfig.b;
         androidx.camera.core.impl.OutputSurface postviewOutput = null;
         if (postviewConfig != null) {
            postviewSurface = postviewConfig.f();
            Surface surface = (Surface)postviewSurface.c().get();
            postviewOutput = new androidx.camera.core.impl.OutputSurface(surface, postviewSurface.h, postviewSurface.i);
         }
         // The state is set before the surfaces and processor config are prepared, so it stays
         // SESSION_INITIALIZED even if those later steps fail.
         session.state = ProcessorSession.State.SESSION_INITIALIZED;
         try {
            // Copying the list keeps the postview surface out of the session's own outputSurfaces.
            List surfaces = new ArrayList(session.outputSurfaces);
            if (postviewSurface != null) {
               surfaces.add(postviewSurface);
            }
            androidx.camera.core.impl.DeferrableSurfaces.b(surfaces);
         }
         catch (androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException e) {
            // A surface that closed in the meantime becomes a failed result instead of a thrown
            // exception.
            return new ImmediateResults.Failed<>(e);
         }
         androidx.camera.core.impl.SessionConfig processorConfig;
         try {
            androidx.camera.core.impl.SessionProcessor processorImpl = session.sessionProcessor;
            new androidx.camera.core.impl.OutputSurfaceConfiguration(previewOutput, captureOutput, analysisOutput, postviewOutput);
            processorConfig = session.processorSessionConfig = processorImpl.e();
         }
         catch (Throwable e) {
            // If the processor call throws, the output surfaces go through helper a and the
            // postview surface through b(), and then the original throwable is rethrown.
            androidx.camera.core.impl.DeferrableSurfaces.a(session.outputSurfaces);
            if (postviewSurface != null) {
               postviewSurface.b();
            }
            throw e;
         }
         // get(0) requires the processor config to list at least one surface. That surface's
         // termination future runs the cleanup task for the session and postview surface on the
         // direct executor.
         FutureUtils.wrap(((androidx.camera.core.impl.DeferrableSurface)processorConfig.b().get(0)).e).addListener(new SessionCleanupTask(1, session, postviewSurface), TextSanitizer.directExecutor());
         Iterator<androidx.camera.core.impl.DeferrableSurface> iterator = session.processorSessionConfig.b().iterator();
         Executor executor;
         // executor is read on every pass, so it is assigned even when the loop ends at once, and
         // it is reused for the open callback below.
         while (true) {
            boolean hasNext = iterator.hasNext();
            executor = session.executor;
            if (!hasNext) {
               break;
            }
            androidx.camera.core.impl.DeferrableSurface deferrable = iterator.next();
            // Each processor surface joins the static activeSurfaces collection shared across
            // sessions and gets a termination listener on the session executor.
            ProcessorSession.activeSurfaces.add(deferrable);
            FutureUtils.wrap(deferrable.e).addListener(new SurfaceTerminationListener(deferrable, 0), executor);
         }
         androidx.camera.core.impl.SessionConfig.ValidatingBuilder builder = new androidx.camera.core.impl.SessionConfig.ValidatingBuilder();
         // builder.a and builder.b.a are cleared after adding the caller's config, so those two
         // lists hold only what the processor config supplies.
         builder.a(this.sessionConfig);
         builder.a.clear();
         builder.b.a.clear();
         builder.a(session.processorSessionConfig);
         boolean valid = false;
         // The merged config counts as valid only when both l and k are true.
         if (builder.l && builder.k) {
            valid = true;
         }
         com.google.gson.internal.c_2.d("Cannot transform the SessionConfig", valid);
         androidx.camera.core.impl.SessionConfig transformedConfig = builder.b();
         CameraDevice device = this.cameraDevice;
         Objects.requireNonNull(device);
         // The open uses the merged config and a non-null device, and its outcome reaches
         // SessionOpenCallback on the session executor.
         result = session.captureSession.open(transformedConfig, device, this.sessionProcessor);
         SessionOpenCallback callback = new SessionOpenCallback(session);
         result.addListener(new FutureUtils.CallbackListener<>(result, callback), executor);
      }
      return result;
   }
}
