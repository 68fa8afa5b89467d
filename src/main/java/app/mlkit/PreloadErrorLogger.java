package app.mlkit;

import android.util.Log;

import common.LogTag;
import listener.OnFailureListener;

/**
 * Failure listener for model preloading.
 */
public final class PreloadErrorLogger implements OnFailureListener {

  /**
   * Stateless, so one shared instance serves every detector.
   */
  public static final PreloadErrorLogger INSTANCE = new PreloadErrorLogger();

  @Override
  public final void onFailure(Exception e) {
    LogTag logger = MobileVisionDetector.LOGGER;
    // the message is only composed; nothing is written to the log
    if (Log.isLoggable(logger.tag, Log.ERROR)) {
      String prefix = logger.prefix;
      if (prefix != null) {
        prefix.concat("Error preloading model resource");
      }
    }
  }
}
