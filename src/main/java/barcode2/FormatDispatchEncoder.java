package barcode2;

import aztec.AztecEncoder;

import common.BarcodeMatrix;

import datamatrix.DataMatrixEncoder;

import expr.rules.UpcAEncoder;

import linear.CodabarEncoder;
import linear.Code128Encoder;
import linear.Code39Encoder;
import linear.Code93Encoder;
import linear.Ean13Encoder;
import linear.Ean8Encoder;
import linear.ItfEncoder;
import linear.UpcEEncoder;

import pdf417.Pdf417Encoder;

import qrcode.QrCodeEncoder;

/**
 * Routes {@link BarcodeFormat} to the appropriate {@link BarcodeEncoder}.
 */
public final class FormatDispatchEncoder implements BarcodeEncoder {
    /**
     * A new encoder is created on every call, so this dispatcher keeps no state between calls.
     */
    @Override
    public final BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height) throws EncodeException {
        BarcodeEncoder encoder;
        switch (format) {
            case EAN_8:
                encoder = new Ean8Encoder();
                break;
            case UPC_E:
                encoder = new UpcEEncoder();
                break;
            case EAN_13:
                encoder = new Ean13Encoder();
                break;
            case UPC_A:
                encoder = new UpcAEncoder();
                break;
            case QR_CODE:
                encoder = new QrCodeEncoder();
                break;
            case CODE_39:
                encoder = new Code39Encoder();
                break;
            case CODE_93:
                encoder = new Code93Encoder();
                break;
            case CODE_128:
                encoder = new Code128Encoder();
                break;
            case ITF:
                encoder = new ItfEncoder();
                break;
            case PDF_417:
                encoder = new Pdf417Encoder();
                break;
            case CODABAR:
                encoder = new CodabarEncoder();
                break;
            case DATA_MATRIX:
                // The constructor argument is fixed here. Every DATA_MATRIX request uses this same
                // value.
                encoder = new DataMatrixEncoder(10);
                break;
            case AZTEC:
                // Likewise fixed for AZTEC. Callers cannot pass their own value through this
                // method.
                encoder = new AztecEncoder(9);
                break;
            // A null format makes the switch throw NullPointerException before this point.
            // Unlisted formats throw IllegalArgumentException, not EncodeException.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // The format is passed on unchanged, so each concrete encoder can check that it was routed
        // correctly.
        return encoder.encode(contents, format, width, height);
    }
}
