package format

/**
 * Shows a 12-digit UPC-A code in its printed groups (number system, manufacturer, product, check
 * digit); any other value is shown as it came.
 */
fun formatUpc(upc: String): String =
    if (upc.length == 12 && upc.all { it.isDigit() }) {
        "${upc[0]} ${upc.substring(1, 6)} ${upc.substring(6, 11)} ${upc[11]}"
    } else {
        upc
    }
