/*
 * Turns an ImageFrame into NV21 bytes: a full Y plane, then V and U samples interleaved at half
 * resolution in each direction. Bitmaps are converted from RGB pixel by pixel. YUV_420_888 frames
 * are copied in one bulk read when U and V already share NV21 memory, and plane by plane through
 * copyPlane otherwise. Other formats throw.
 */
package app.mlkit;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.RecentlyNonNull;

import java.nio.ByteBuffer;

import common.Preconditions;
import error.CodedException;
import image.ImageFrame;

/**
 * Converts image frames into NV21-ordered byte buffers.
 */
public final class ImageConverter {

  public static ByteBuffer convertToByteBuffer(@RecentlyNonNull ImageFrame data)
      throws CodedException {
    byte[] array;
    switch (data.format) {
      case -1:
        Bitmap rgb = data.bitmap;
        Preconditions.checkNotNull(rgb);
        int width = rgb.getWidth();
        int height = rgb.getHeight();
        int[] argb = new int[width * height];
        rgb.getPixels(argb, 0, width, 0, 0, width, height);

        int yLength = width * height;
        // Chroma counts round up: a 3x3 bitmap gives a yLength of 9, a uvLength of 4 and a 17-byte
        // buffer.
        int uvLength = (int)(Math.ceil(height / 2.0) * Math.ceil(width / 2.0));
        ByteBuffer buf = ByteBuffer.allocateDirect(yLength + (2 * uvLength));

        int yIndex = 0;
        // Absolute puts leave the buffer's position at 0, so the returned buffer reads from the
        // start.
        int uvIndex = yLength;

        int R, G, B, Y, U, V;
        int index = 0;
        for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) {
            R = ((argb[index]) >> 16) & 0xff;
            G = ((argb[index]) >> 8) & 0xff;
            B = ((argb[index]) >> 0) & 0xff;
            // Integer BT.601 transform: white gives Y 235 with U and V at 128, and black gives Y
            // 16.
            Y = (((66 * R + 129 * G + 25 * B + 128) >> 8) + 16);
            U = (((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128);
            V = (((112 * R - 94 * G - 18 * B + 128) >> 8) + 128);

            buf.put(yIndex++, (byte)Math.min(255, Y));
            // When y is even, index parity equals x parity, so one V,U pair is written per 2x2
            // block.
            if (y % 2 == 0 && index % 2 == 0) {
              buf.put(uvIndex++, (byte)Math.min(255, V));
              buf.put(uvIndex++, (byte)Math.min(255, U));
            }
            index++;
          }
        }

        return buf;

      case ImageFormat.YUV_420_888:
        Image.Plane[] planes = data.planes();
        Preconditions.checkNotNull(planes);

        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();

        // This probes for NV21 memory: V moved one byte on and U one byte shorter compare equal
        // when they overlap. For 640x480, V must have 153598 bytes left. Both buffers are restored
        // before copying.
        int vPos = vBuffer.position();
        int uLimit = uBuffer.limit();

        vBuffer.position(vPos + 1);
        uBuffer.limit(uLimit - 1);
        boolean isInterleaved = (vBuffer.remaining() == ((2 * data.width * data.height) / 4) - 2);
        isInterleaved = isInterleaved && (vBuffer.compareTo(uBuffer) == 0);

        vBuffer.position(vPos);
        uBuffer.limit(uLimit);

        if (isInterleaved) {
          array = new byte[(data.width * data.height) + (2 * ((data.width * data.height) / 4))];
          planes[0].getBuffer().get(array, 0, data.width * data.height);

          ByteBuffer cb = planes[1].getBuffer();
          // V0 comes first, then the U view, which in overlapping memory already runs U0 V1 U1 and
          // so on, giving VU order.
          planes[2].getBuffer().get(array, data.width * data.height, 1);
          cb.get(array, (data.width * data.height) + 1,
              ((2 * data.width * data.height) / 4) - 1);
        } else {
          array = new byte[(data.width * data.height) + (2 * ((data.width * data.height) / 4))];
          int startIndex = 0;
          // Y is copied contiguously, and after it U fills the odd offsets and V the even offsets,
          // giving VU pairs.
          copyPlane(planes[0], data.width, data.height, array, startIndex, 1);

          startIndex = (data.width * data.height) + 1;
          copyPlane(planes[1], data.width, data.height, array, startIndex, 2);

          startIndex = (data.width * data.height);
          copyPlane(planes[2], data.width, data.height, array, startIndex, 2);
        }
        return ByteBuffer.wrap(array);

      case ImageFormat.NV21:
      case ImageFormat.YV12:
        // fails the null check: this input carries no byte data
        Preconditions.checkNotNull(null);
        throw null;

      default:
        throw new CodedException("Unsupported image format", 13);
    }
  }

  /**
   * Reads with absolute gets, stepping by pixelStride per sample and by rowStride per row. Rows
   * are the limit rounded up to whole strides, and columns are width/(height/rows). A 640x480 U
   * plane with rowStride 640, pixelStride 2 and limit 153599 gives 240 rows of 320. An empty
   * buffer writes nothing.
   */
  @TargetApi(19)
  public static final void copyPlane(
      Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
    ByteBuffer buffer = plane.getBuffer();
    buffer.rewind();
    int limit = buffer.limit();
    int rows = (plane.getRowStride() + limit - 1) / plane.getRowStride();
    if (rows == 0) {
      return;
    }
    int columns = width / (height / rows);
    int rowStart = 0;
    for (int row = 0; row < rows; row++) {
      int position = rowStart;
      for (int column = 0; column < columns; column++) {
        out[offset] = buffer.get(position);
        offset += step;
        position += plane.getPixelStride();
      }
      rowStart += plane.getRowStride();
    }
  }
}
