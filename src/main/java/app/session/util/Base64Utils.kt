/*
 * Decodes Base64 text with Android's default flags and reads the resulting bytes as a UTF-8
 * string.
 */
package app.session.util

import android.util.Base64
import java.nio.charset.Charset

object Base64Utils {
    fun decodeBase64(base64Data: String): String {
        val dataDec: ByteArray = android.util.Base64.decode(base64Data, Base64.DEFAULT)
        val decodedString: String = String(dataDec, Charset.forName("UTF-8"))
        return decodedString
    }
}
