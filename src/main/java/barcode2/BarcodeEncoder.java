package barcode2;

import com.google.zxing.Writer;

/**
 * Encoder for a single barcode format.
 * {@link Writer#encode} turns contents into a module matrix for the given format and target size,
 * and throws when the contents are unsuitable.
 */
public interface BarcodeEncoder extends Writer {
}
