package app.mlkit;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * Utils for converting mobile vision and MLKit input and result types.
 */
public final class ImageUtils {

  private static final GmsLogger LOGGER = new GmsLogger("MLKitImageUtils", "");

  /**
   * Shared instance, since the class holds no state besides its log tag.
   */
  public static final ImageUtils INSTANCE = new ImageUtils();
}
