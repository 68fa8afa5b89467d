/*
 * Implements both forms of the ZXing Writer contract by picking a concrete ZXing writer for each
 * barcode format and delegating to it. The four-argument form forwards with null hints. The
 * five-argument form builds a fresh writer on every call, so no writer state is shared between
 * calls or threads.
 */
package barcode2;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/**
 * Routes {@link BarcodeFormat} to the appropriate {@link BarcodeEncoder}.
 */
public final class FormatDispatchEncoder implements BarcodeEncoder {
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null hints let each writer use its own defaults.
        return encode(contents, format, width, height, null);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
            Map<EncodeHintType, ?> hints) throws WriterException {
        Writer encoder;
        switch (format) {
            case EAN_8:
                encoder = new EAN8Writer();
                break;
            case UPC_E:
                encoder = new UPCEWriter();
                break;
            case EAN_13:
                encoder = new EAN13Writer();
                break;
            case UPC_A:
                encoder = new UPCAWriter();
                break;
            case QR_CODE:
                encoder = new QRCodeWriter();
                break;
            case CODE_39:
                encoder = new Code39Writer();
                break;
            case CODE_93:
                encoder = new Code93Writer();
                break;
            case CODE_128:
                encoder = new Code128Writer();
                break;
            case ITF:
                encoder = new ITFWriter();
                break;
            case PDF_417:
                encoder = new PDF417Writer();
                break;
            case CODABAR:
                encoder = new CodaBarWriter();
                break;
            case DATA_MATRIX:
                encoder = new DataMatrixWriter();
                break;
            case AZTEC:
                encoder = new AztecWriter();
                break;
            default:
                // A format with no case here, such as MAXICODE, gets IllegalArgumentException
                // rather than WriterException. A null format throws NullPointerException at the
                // switch.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // format and hints pass through unchanged. Any WriterException from the chosen writer, for
        // example for contents it cannot encode, propagates to the caller.
        return encoder.encode(contents, format, width, height, hints);
    }
}
