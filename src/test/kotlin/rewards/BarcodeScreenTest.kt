package rewards

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rewards card at the register (job 47): the barcode shown scans back to the member's card number. */
@RunWith(RobolectricTestRunner::class)
class BarcodeScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theCardsBarcodeScansToItsNumberAndCloseIsReported() {
        val bitmap = "EC753SF57373".generateBarcodeBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val scanned = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals("EC753SF57373", scanned.text)

        var closed = 0
        compose.setContent { BarcodeScreen("EC753SF57373", onClose = { closed++ }) }
        compose.onNodeWithText("EC753SF57373").assertExists()
        compose.onNodeWithContentDescription("Close").performClick()
        assertEquals(1, closed)
    }
}
