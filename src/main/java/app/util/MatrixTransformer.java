/*
 * Abstract image-info source exposing a matrix; applyTransform writes rotationDegrees to the EXIF
 * builder by casting itself to BasicImageInfo.
 */
package app.util;

import android.graphics.Matrix;

import exif.ExifData;

public abstract class MatrixTransformer implements ImageInfoSource {
  public abstract Matrix getMatrix();

  @Override
  public final void applyTransform(ExifData.Builder builder) {
    builder.setOrientationDegrees(((BasicImageInfo) this).rotationDegrees);
  }
}
