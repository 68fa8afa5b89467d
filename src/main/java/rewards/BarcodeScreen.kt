/*
 * Renders a rewards barcode sheet and turns a string into a black-and-white barcode bitmap with
 * ZXing. BarcodeScreen passes barCodeValue to generateBarcodeBitmap during composition, draws the
 * result and prints the same value as text below it. Closing and saving go back to the caller
 * through the onClose and onSave lambdas, which do nothing by default. The bitmap helper does not
 * throw to its caller: any exception yields a blank bitmap at the requested size.
 */
package rewards

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.graphics.createBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.eldenex.android.R
import theme.AppTheme

/**
 * Holds no state of its own and only reports taps on the close icon and the save row.
 */
@Composable
fun BarcodeScreen(
    barCodeValue: String,
    onClose: () -> Unit = {},
    onSave: () -> Unit = {},
) {
    // Only the top two corners are rounded; the bottom corners stay square.
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.dp_16),
            topEnd = dimensionResource(R.dimen.dp_16),
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.white)
                .padding(dimensionResource(R.dimen.dp_24)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // align(Alignment.End) overrides the column's centered alignment for this icon only.
            Image(
                modifier = Modifier.align(Alignment.End).clickable { onClose() },
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(R.string.close),
            )
            // Show RA Logo
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_16))
                .border(
                    width = dimensionResource(id = R.dimen.dp_2),
                    color = AppTheme.colors.grayDark07,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.dp_10)),
                ), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.dp_24)),
                    painter = painterResource(R.drawable.ic_ra_rewards),
                    contentDescription = null,
                )

                // Show Barcode
                val barcodeBitmap = barCodeValue.generateBarcodeBitmap()
                // The bitmap is built in composition without remember, so the whole pixel loop
                // runs again whenever this block recomposes; the default request is 1024 by 512
                // pixels.
                Image(
                    bitmap = barcodeBitmap.asImageBitmap(),
                    contentDescription = stringResource(R.string.barcode_image),
                    modifier =
                        Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dp_56),
                                top = dimensionResource(R.dimen.dp_26),
                                end = dimensionResource(R.dimen.dp_56),
                                bottom = dimensionResource(R.dimen.dp_8),
                            ),
                )
                // Shows the same string that was encoded, in bold 16sp under the bars.
                Text(
                    text = barCodeValue,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.dp_12)),
                )
            }

            // Save Button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.dp_24))
                    .border(
                        width = dimensionResource(id = R.dimen.dp_1),
                        color = AppTheme.colors.grayDark06,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
                    ).clickable { onSave() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tap target is the bordered row; the 24dp vertical padding comes before
                // border and clickable, so it lies outside the target.
                Image(
                    painter = painterResource(R.drawable.ic_gpay),
                    contentDescription = null,
                    alignment = Alignment.Center,
                )
                // Vertical separator between the logo and the label
                Spacer(
                    modifier =
                        Modifier
                            .padding(
                                start = dimensionResource(R.dimen.dp_8),
                                end = dimensionResource(R.dimen.dp_8),
                            ).height(dimensionResource(R.dimen.dp_16))
                            .width(dimensionResource(R.dimen.dp_1))
                            .background(color = AppTheme.colors.grayDark06),
                )
                // Vertical padding on the label gives the row a 12dp inner margin above and below
                // the text.
                Text(
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(R.dimen.dp_12), bottom = dimensionResource(R.dimen.dp_12)),
                    text = stringResource(R.string.save_to_phone),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Encodes the receiver as a barcode and copies it into a Bitmap pixel by pixel; the defaults are
 * CODE_128 at 1024 by 512.
 */
fun String.generateBarcodeBitmap(
    format: BarcodeFormat = BarcodeFormat.CODE_128,
    width: Int = 1024,
    height: Int = 512,
): Bitmap {
    return try {
        // Empty input is rejected here and caught below, so it returns the blank fallback instead
        // of throwing.
        if (isEmpty()) {
            throw IllegalStateException("Barcode content is null or empty")
        }

        val multiFormatWriter = MultiFormatWriter()
        // encode throws on content the chosen format cannot represent, and that also lands in the
        // catch block.
        val bitMatrix: BitMatrix = multiFormatWriter.encode(this, format, width, height)

        // Sizes come from the matrix, not from the arguments, so the bitmap matches whatever the
        // writer produced.
        val barcodeWidth = bitMatrix.width
        val barcodeHeight = bitMatrix.height

        // RGB_565 has no alpha channel and uses two bytes per pixel, which is enough for pure
        // black and white.
        val bitmap = createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.RGB_565)
        for (x in 0 until barcodeWidth) {
            for (y in 0 until barcodeHeight) {
                // A set module becomes black and an unset one white, so any margin the writer
                // leaves unset comes out white.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        bitmap
    } catch (e: Exception) {
        // Each exception is printed and swallowed, so the caller cannot tell a failed encode from
        // a real barcode except by the image.
        e.printStackTrace()
        // The fallback uses the requested size and the default config of androidx createBitmap,
        // and nothing is drawn on it.
        createBitmap(width, height)
    }
}
