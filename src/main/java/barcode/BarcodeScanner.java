/*
 * Runs barcode detection on image buffers through a BarhopperV3 instance and turns detected
 * barcodes into result objects. The constructor copies a setting from the card into one
 * RecognitionOptions that every scan reuses. scanBuffer picks how to hand pixel data to the
 * scanner by buffer kind, and parseBarcode adds a regex-extracted value to the barcode's fields.
 * The scanner field is not set in the constructor, so it must be assigned before scanBuffer runs.
 */
package barcode;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzap;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbc;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzbu;
import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import java.nio.ByteBuffer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.s_2;

import we.j_2;

public final class BarcodeScanner extends u_2 {
  public final Context context;

  public final RecognitionOptions options = new RecognitionOptions();

  public BarhopperV3 scanner;

  public BarcodeScanner(Context context, zzbc card) {
    super("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
    this.context = context;
    options.a(card.s);
  }

  /** Builds the value from the barcode data; the last part is the first group the pattern finds in the raw value. */
  public static zzap parseBarcode(s_2 barcode, String rawValue, String parseValuePattern) {
    // A null barcode or raw value gives null without compiling the pattern.
    if (barcode == null || rawValue == null) {
      return null;
    }
    Pattern pattern = Pattern.compile(parseValuePattern);
    Matcher matcher = pattern.matcher(rawValue);
    // The pattern needs at least one group, and no match leaves the last field null; for raw value
    // "ITEM-4021" and pattern -(\d+), the group is "4021".
    String parsedValue = matcher.find() ? matcher.group(1) : null;

    return new zzap(
            barcode.u(),
            barcode.s(),
            barcode.p(),
            barcode.q(),
            barcode.r(),
            barcode.t(),
            barcode.w(),
            parsedValue);
  }

  public final uk.a_2 scanBuffer(ByteBuffer inputBuffer, zzbu imageMetadata) {
    j_2.j(this.scanner);

    if (inputBuffer == null) {
      throw new NullPointerException("null reference");
    }

    uk.a_2 barcodes;
    // Direct buffers go to the scanner unchanged, without copying.
    if (inputBuffer.isDirect()) {
      barcodes = this.scanner.b(imageMetadata.z, imageMetadata.A, inputBuffer, this.options);
    } else if (!inputBuffer.hasArray() || inputBuffer.arrayOffset() != 0) {
      // The backing array can only be passed as is when it starts at offset 0.
      byte[] byteArrayBuffer = new byte[inputBuffer.remaining()];
      // Copies from position to limit and moves the position to the limit; a read-only heap
      // buffer, which exposes no array, also takes this path.
      inputBuffer.get(byteArrayBuffer);
      barcodes = this.scanner.c(imageMetadata.z, imageMetadata.A, byteArrayBuffer, this.options);
    } else {
      // The whole backing array is passed, and the buffer's position is not moved.
      barcodes = this.scanner.c(imageMetadata.z, imageMetadata.A, inputBuffer.array(), this.options);
    }

    return barcodes;
  }
  public static final int[] PATTERN_SIZES = {5, 7, 7, 7, 5, 5};
  public static final double[][] SCALE_RATIOS = {
          {0.075, 1},
          {0.1, 1},
          {0.125, 1},
          {0.2, 2},
          {0.2, 0.5},
          {0.15, 1},
          {0.2, 1},
          {0.25, 1},
          {0.35, 2},
          {0.35, 0.5},
          {0.35, 3},
          {0.35, 0.3333},
          {0.3, 1},
          {0.4, 1},
          {0.5, 1},
          {0.5, 2},
          {0.5, 0.5},
          {0.5, 3},
          {0.5, 0.3333},
          {0.6, 1},
          {0.8, 1},
          {1.0, 1},
          {0.65, 2},
          {0.65, 0.5},
          {0.65, 3},
          {0.65, 0.3333},
          {1.0, 1},
          {0.8, 2},
          {0.8, 0.5},
          {0.8, 3},
          {0.8, 0.3333},
          {1.0, 1},
          {0.95, 2},
          {0.95, 0.5},
          {0.95, 3},
          {0.95, 0.3333}
  };


}
