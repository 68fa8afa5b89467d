package barcode2;

import common.BarcodeMatrix;

/**
 * Encoder for a single barcode format.
 */
public interface BarcodeEncoder {
    /**
     * Turns contents into a module matrix for the given format and target size. Throws when the
     * contents are unsuitable.
     */
    BarcodeMatrix encode(String contents, BarcodeFormat format, int width, int height) throws EncodeException;
}
