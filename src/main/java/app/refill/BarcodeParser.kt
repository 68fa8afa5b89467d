/*
 * Splits label barcodes of exactly 12, 21 or 24 digits into fixed sections, and BarcodeType
 * derives each section's offsets from the barcode's length. Each section getter checks the pattern
 * first and returns an empty string for invalid input. The parseRx functions read three numbers
 * out of the 8-digit rx section and return -1 when there is none.
 */
package app.refill

import java.util.regex.Pattern

object BarcodeParser {
    val BARCODE_PATTERN: Pattern = Pattern.compile("^\\d{12}$|^\\d{21}$|^\\d{24}$")

    /**
     * Offsets chain from startIndex: the prefix is 5 digits, the store 7 and the rx 8. For LONG
     * (start 1) that gives prefix 1-6, store 6-13 and rx 13-21. SHORT and MEDIUM start at 0, so
     * their rx section is 12-20, which a 12-digit SHORT code cannot hold.
     */
    enum class BarcodeType(val length: Int, val startIndex: Int) {
        SHORT(12, 0), MEDIUM(21, 0), LONG(24, 1);

        val storeNumberIndex: Int
            get() = startIndex + 5
        val rxNumberIndex: Int
            get() = storeNumberIndex + 7
        val dateOfServiceIndex: Int
            get() = rxNumberIndex + 8

        companion object {
            /**
             * Chooses by length alone, so callers must pass the pattern check first.
             */
            fun resolve(barcode: String): BarcodeType =
                when (barcode.length) {
                    12 -> SHORT
                    21 -> MEDIUM
                    24 -> LONG
                    else -> throw IllegalArgumentException("unsupported barcode type" + barcode)
                }
        }
    }

    fun isValidBarcode(barcode: String?): Boolean =
        barcode != null && BARCODE_PATTERN.matcher(barcode).matches()

    fun getRxSection(barcode: String): String {

        if (!isValidBarcode(barcode))
            return ""

        // short barcodes have no rx section
        var rxSection = ""
        if (BarcodeType.SHORT !== BarcodeType.resolve(barcode)) {
            rxSection = barcode.substring(
                BarcodeType.resolve(barcode).rxNumberIndex,
                BarcodeType.resolve(barcode).dateOfServiceIndex)
        }
        return rxSection
    }

    fun getPrefixSection(barcode: String): String {
        if (!isValidBarcode(barcode))
            return ""
        return barcode.substring(BarcodeType.resolve(barcode).startIndex, BarcodeType.resolve(barcode).storeNumberIndex)
    }

    fun getStoreSection(barcode: String): String {
        if (!isValidBarcode(barcode))
            return ""
        return barcode.substring(
            BarcodeType.resolve(barcode).storeNumberIndex,
            BarcodeType.resolve(barcode).rxNumberIndex)
    }

    /** The label's prescription number: its prefix and store sections, as the refill by number reads a typed one. */
    fun getPrescriptionNumber(barcode: String): String = getPrefixSection(barcode) + getStoreSection(barcode)

    fun parseRxPrefix(barcode: String): Int {
        val rxStr = getRxSection(barcode)
        // Example: the rx section 07123456 gives prefix 7, suffix 12 and counter 3456.
        return if (rxStr == "") -1 else rxStr.substring(0, 2).toInt()
    }

    fun parseRxSuffix(barcode: String): Int {
        val rxStr = getRxSection(barcode)
        return if (rxStr == "") -1 else rxStr.substring(2, 4).toInt()
    }

    fun parseRxCounter(barcode: String): Int {
        val rxStr = getRxSection(barcode)
        return if (rxStr == "") -1 else rxStr.substring(4, 8).toInt()
    }
}
