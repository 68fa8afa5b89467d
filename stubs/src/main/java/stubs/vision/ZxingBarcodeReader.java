package stubs.vision;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import android.graphics.Point;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the Play-services native barcode detector, which is native code loaded from the
 * device's Play services and cannot run here: it decodes the grayscale (Y plane) frame with the
 * pure-Java ZXing reader and answers Mobile Vision {@link Barcode}s with the decoded value.
 */
public final class ZxingBarcodeReader {

    private ZxingBarcodeReader() {
    }

    /** Decodes the first {@code width * height} bytes of {@code luminance}; none found gives an empty array. */
    public static Barcode[] read(ByteBuffer luminance, int width, int height) {
        ByteBuffer buffer = luminance.duplicate();
        buffer.rewind();
        byte[] data = new byte[Math.min(buffer.remaining(), width * height)];
        buffer.get(data);
        if (data.length < width * height) {
            return new Barcode[0];
        }
        LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            try {
                result = reader.decode(new BinaryBitmap(new HybridBinarizer(source.rotateCounterClockwise())), hints);
            } catch (NotFoundException | UnsupportedOperationException e2) {
                return new Barcode[0];
            }
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = result.getText();
        barcode.displayValue = result.getText();
        barcode.format = formatOf(result.getBarcodeFormat());
        barcode.valueFormat = barcode.format == Barcode.QR_CODE ? Barcode.TEXT : Barcode.PRODUCT;
        ResultPoint[] points = result.getResultPoints() != null ? result.getResultPoints() : new ResultPoint[0];
        barcode.cornerPoints = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            barcode.cornerPoints[i] = new Point((int) points[i].getX(), (int) points[i].getY());
        }
        return new Barcode[] {barcode};
    }

    private static final Map<BarcodeFormat, Integer> FORMATS;

    static {
        Map<BarcodeFormat, Integer> m = new EnumMap<>(BarcodeFormat.class);
        m.put(BarcodeFormat.AZTEC, Barcode.AZTEC);
        m.put(BarcodeFormat.CODABAR, Barcode.CODABAR);
        m.put(BarcodeFormat.CODE_39, Barcode.CODE_39);
        m.put(BarcodeFormat.CODE_93, Barcode.CODE_93);
        m.put(BarcodeFormat.CODE_128, Barcode.CODE_128);
        m.put(BarcodeFormat.DATA_MATRIX, Barcode.DATA_MATRIX);
        m.put(BarcodeFormat.EAN_8, Barcode.EAN_8);
        m.put(BarcodeFormat.EAN_13, Barcode.EAN_13);
        m.put(BarcodeFormat.ITF, Barcode.ITF);
        m.put(BarcodeFormat.PDF_417, Barcode.PDF417);
        m.put(BarcodeFormat.QR_CODE, Barcode.QR_CODE);
        m.put(BarcodeFormat.UPC_A, Barcode.UPC_A);
        m.put(BarcodeFormat.UPC_E, Barcode.UPC_E);
        FORMATS = Collections.unmodifiableMap(m);
    }

    private static int formatOf(BarcodeFormat format) {
        Integer f = FORMATS.get(format);
        return f != null ? f : 0;
    }
}
