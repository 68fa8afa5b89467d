/*
 * Shows a camera preview in a SurfaceView placed inside the parent FrameLayout. onSurfaceRequested
 * creates a new view when none exists or the requested resolution differs. It then registers the
 * shared SurfaceCallback on the view's holder and posts a PreviewRunnable with the request and
 * completer to the view. SurfaceCallback follows the holder lifecycle and provides the surface to
 * the current request once the reported size matches the expected one, releasing or declining it
 * when the surface is destroyed. getBitmap copies the visible frame through PixelCopy on a
 * short-lived handler thread.
 */
package app.preview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import app.base.ScanDelayRunnable;
import app.camera.ResultConsumer;
import app.concurrent.FutureResult;
import app.content.ContextHelper;
import app.futures.ResolvableFuture;
import app.futureutil.FutureUtils;
import app.util.SurfaceRequest;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SurfaceViewImplementation extends PreviewImplementation {

    public SurfaceView surfaceView;
    /**
     * One callback instance lasts as long as this object and is added to each new view's holder,
     * so its state carries across view recreation.
     */
    public final SurfaceCallback callback = new SurfaceCallback();

    public SurfaceViewImplementation(PreviewLayout layout,
            PreviewTransform transform) {
              super(layout, transform);
          }

    @Override
    public final View getView() {
        return surfaceView;
    }

    @Override
    public final Bitmap getBitmap() {
        // A missing view or an invalid surface yields null rather than an empty bitmap.
        if(surfaceView == null || surfaceView.getHolder().getSurface() == null || !surfaceView.getHolder().getSurface().isValid()) {
            return null;
        }

        final Semaphore semaphore = new Semaphore(0);
        // The bitmap matches the view's current size, and createBitmap throws if either dimension
        // is zero.
        final Bitmap bmp = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        // Create a handler thread to offload the processing of the image.
        final HandlerThread handlerThread = new HandlerThread("pixelCopyRequest Thread");
        handlerThread.start();
        Handler h = new Handler(handlerThread.getLooper());
        PixelCopy.request(surfaceView, bmp,
                new PixelCopyListener(semaphore), h);
        try {
            // Waits at most 100 ms for the permit given to the listener. The result of tryAcquire
            // is not checked, so after a timeout the bitmap is returned as it stands.
            semaphore.tryAcquire(1, 100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // The bitmap is returned even if the copy did not finish.
        } finally {
        // quitSafely in finally ends the helper thread on every path.
        handlerThread.quitSafely(); }

        return bmp;
    }

    @Override
    public final void onStart() {
        // no-op
    }

    @Override
    public final void onStop() {
        // no-op
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest,
            PreviewCompleter completer) {
        // A new view is made only when none exists or the resolution changes. For example, going
        // from 1920x1080 to 1280x720 replaces the view, while a repeated 1920x1080 request reuses
        // it.
        if (surfaceView == null || !Objects.equals(resolution, surfaceRequest.resolution)) {
            resolution = surfaceRequest.resolution;

            FrameLayout parent = this.parent;
            Objects.requireNonNull(parent);
            Objects.requireNonNull(resolution);

            surfaceView = new SurfaceView(parent.getContext());
            // The layout params use the requested resolution in pixels.
            surfaceView.setLayoutParams(
                    new FrameLayout.LayoutParams(resolution.getWidth(), resolution.getHeight()));
            // Removing all views first leaves the new preview view as the parent's only child.
            parent.removeAllViews();
            parent.addView(surfaceView);
            // Registered on every new view so that lifecycle events of its surface reach the
            // shared callback.
            surfaceView.getHolder().addCallback(callback);
        }

        // Set up callbacks
        Executor mainExecutor = ContextHelper.getMainExecutor(
                surfaceView.getContext());
        ScanDelayRunnable cancelRunnable = new ScanDelayRunnable(completer, 3);
        // If the request has a cancellation future, cancelRunnable runs on the main thread when it
        // completes; with no future, no cancel listener is added.
        ResolvableFuture future = surfaceRequest.cancellationCompleter.future;
        if (future != null) {
            future.addListener(cancelRunnable, mainExecutor);
        }

        // Posting defers the remaining setup to the view's message queue, so it runs on the UI
        // thread after the view added above can handle messages.
        surfaceView.post(new PreviewRunnable(0, this, surfaceRequest, completer));
    }

    @Override
    public final FutureResult<Void> getSurfaceFuture() {
        // Returns an already completed future holding null, so callers waiting on it continue at
        // once.
        return FutureUtils.immediateFuture(null);
    }

    /**
     * Callback for {@link SurfaceHolder}.
     */
    public final class SurfaceCallback implements SurfaceHolder.Callback {
        /**
         * True once the current request has received this surface; reset when the surface is
         * destroyed.
         */
        public boolean surfaceProvided = false;
        public SurfaceRequest surfaceRequest;
        /**
         * The size the request expects; the surface is handed over only when currentSize equals
         * it.
         */
        public Size surfaceSize;
        public PreviewImplementation.SurfaceReleaseListener completer;
        /**
         * Set after destruction so that the next surfaceCreated finishes the request left behind.
         */
        public boolean pendingReset = false;
        public SurfaceRequest pendingRequest;
        /**
         * The latest size reported by surfaceChanged, which is null until then and again after
         * destruction.
         */
        public Size currentSize;

        public SurfaceCallback() {
        }

        @Override
        public final void surfaceChanged(SurfaceHolder holder, int format, int width,
                int height) {
            // Every size change retries the handover, so a request waiting for the right size
            // proceeds as soon as the holder reports it.
            currentSize = new Size(width, height);
            tryProvideSurface();
        }

        @Override
        public final void surfaceCreated(SurfaceHolder holder) {
            // A request held over from destruction is declined and its recreation completer set to
            // null. It is then cleared so this happens only once.
            if (pendingReset && pendingRequest != null) {
                pendingRequest.willNotProvideSurface();
                pendingRequest.surfaceRecreationCompleter.set(null);
                pendingRequest = null;
                pendingReset = false;
            }
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder holder) {
            // A surface already given to the request is marked released; otherwise the request is
            // told that no surface will come.
            if (surfaceProvided) {
                if(surfaceRequest != null) {
                    Objects.toString(surfaceRequest);
                    surfaceRequest.surfaceReleaseHandle.markReleased();
                }
            } else {
                if(surfaceRequest != null) {
                    Objects.toString(surfaceRequest);
                    surfaceRequest.willNotProvideSurface();
                }
            }
            // The request is kept as pending so the next surfaceCreated can complete it, and the
            // per-surface state is then cleared.
            pendingReset = true;
            if (surfaceRequest != null) {
                pendingRequest = surfaceRequest;
            }
            surfaceProvided = false;
            surfaceRequest = null;
            completer = null;
            currentSize = null;
            surfaceSize = null;
        }

        public final boolean tryProvideSurface() {
            final Surface surface = surfaceView.getHolder().getSurface();
            // Needs an open request, no earlier handover, and matching sizes. For example,
            // expected 1280x720 with reported 1280x720 provides the surface, while reported
            // 640x480 returns false and waits for the next surfaceChanged.
            if (!surfaceProvided && surfaceRequest != null && Objects.equals(surfaceSize,
                    currentSize)) {
                surfaceRequest.provideSurface(surface, ContextHelper.getMainExecutor(surfaceView.getContext()),
                        new ResultConsumer(completer, 1));
                // The flag is set after provideSurface, so a later surfaceChanged does not hand
                // the same surface over again; wasSurfaceProvided records the handover on the
                // outer object.
                surfaceProvided = true;
                wasSurfaceProvided = true;
                onSurfaceProvided();
                return true;
            }
            return false;
        }

    }
}
