/*
 * Runs one detection on a frame as a Callable: call() chooses a trace, starts it, runs the
 * detector's model task on the frame and returns the result as a list.
 */
package app.mlkit;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import barcode3.ScannerClient;
import error.CodedException;
import image.ImageFrame;
import trace.NoOpTrace;
import trace.Trace;
import trace.TraceFlags;

/**
 * Callable that runs the detector on one input frame inside a trace.
 */
public final class DetectorTask implements Callable {

  public final MobileVisionDetector detector;
  public final ImageFrame input;

  /**
   * A ScannerClient is stored as a MobileVisionDetector, and call() reaches the model task through
   * its detector field.
   */
  public DetectorTask(ScannerClient detector, ImageFrame input) {

    this.detector = detector;
    this.input = input;
  }

  @Override
  public final Object call() throws CodedException {
    ImageFrame client = input;
    MobileVisionDetector detectorClient = detector;
    TraceFlags.ensureInitialized();
    TraceFlags.ensureInitialized();
    Trace trace;
    // the flag string is empty, so the no-op trace is used
    if (!Boolean.parseBoolean("")) {
      trace = NoOpTrace.INSTANCE;
    } else {
      HashMap traces = Trace.REGISTRY;
      if (traces.get("detectorTaskWithResource#run") == null) {
        traces.put("detectorTaskWithResource#run", new Trace("detectorTaskWithResource#run"));
      }
      trace = (Trace) traces.get("detectorTaskWithResource#run");
    }
    trace.start();
    List detectedObjects;
    // try-with-resources closes the trace once performTask returns or throws, so any exception
    // from the task leaves call() with the trace already ended; a result that is not a List fails
    // the cast.
    try (Trace activeTrace = trace) {
      detectedObjects = (List) detectorClient.detector.performTask(client);
    }
    return detectedObjects;
  }
}
