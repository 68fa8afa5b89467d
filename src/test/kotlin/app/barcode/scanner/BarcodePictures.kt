package app.barcode.scanner

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Writes a PNG picture of [value] as a [format] barcode, drawn by ZXing's writer, to [file]. */
fun writeBarcodePicture(file: File, value: String, format: BarcodeFormat, width: Int, height: Int): File {
    val matrix = MultiFormatWriter().encode(value, format, width, height)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
        image.setRGB(x, y, if (matrix.get(x, y)) 0x000000 else 0xFFFFFF)
    }
    ImageIO.write(image, "png", file)
    return file
}
