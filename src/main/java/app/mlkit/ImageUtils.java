package app.mlkit;

import common.LogTag;

/**
 * Utils for converting mobile vision and MLKit input and result types.
 */
public final class ImageUtils {

  private static final LogTag LOGGER = new LogTag("MLKitImageUtils", "");

  /**
   * Shared instance, since the class holds no state besides its log tag.
   */
  public static final ImageUtils INSTANCE = new ImageUtils();
}
