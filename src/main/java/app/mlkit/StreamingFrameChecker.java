package app.mlkit;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import common.LogTag;
import common.Preconditions;
import image.ImageFrame;

/**
 * A checker which checks whether streaming frames are passed to MLKit in bad formats.
 */
public final class StreamingFrameChecker {

  public static final LogTag LOGGER = new LogTag("StreamingFormatChecker", "");

  private static final int NUM_OF_FRAMES_TO_CHECK = 5;

  /**
   * 5 * 1000 = 5000 ms: five bitmap frames arriving within five seconds count as too frequent.
   */
  private static final long FRAMES_PER_SECOND_THRESHOLD =
      TimeUnit.SECONDS.toMillis(1) * NUM_OF_FRAMES_TO_CHECK;

  /**
   * Holds at most the last five bitmap frame times, oldest first.
   */
  public final LinkedList<Long> timestamps = new LinkedList<>();
  /**
   * -1 means no warning has been prepared yet.
   */
  public long lastWarningTime = -1;

  /**
   * Checks whether a frame is passed as bitmap. If it's too often, a warning is prepared.
   */
  public final void checkFrame(@RecentlyNonNull ImageFrame data) {
    // only bitmap input (format -1) is checked
    if (data.format != -1) {
       return;
    }

    long thisTime = SystemClock.elapsedRealtime();
    timestamps.add(thisTime);
    // Keeps the window at five entries by dropping the oldest.
    if (timestamps.size() > NUM_OF_FRAMES_TO_CHECK) {
      timestamps.removeFirst();
    }

    // Frames are judged only once five timestamps have been collected.
    if (timestamps.size() == NUM_OF_FRAMES_TO_CHECK) {
      Long firstTime = timestamps.peekFirst();
      Preconditions.checkNotNull(firstTime);

      if (thisTime - firstTime < FRAMES_PER_SECOND_THRESHOLD) {
        // Warnings are limited to one per five seconds.
        if (lastWarningTime == -1 || thisTime - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)) {
          lastWarningTime = thisTime;
          LogTag logger = LOGGER;
          // the message is only composed; nothing is written to the log
          if (Log.isLoggable(logger.tag, Log.WARN)) {
            String prefix = logger.prefix;
            if (prefix != null) {
              prefix.concat(
                  "ML Kit has detected that you seem to pass camera frames to the detector as a"
                      + " Bitmap object. This is inefficient. Please use YUV_420_888 format for"
                      + " camera2 API or NV21 format for (legacy) camera API and directly pass down"
                      + " the byte array to ML Kit.");
            }
          }
        }
      }
    }
  }
}
