package com.eldenex.core.networking

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Simple Date Type Adapter. Date format of MM-dd-yyyy
 */
class SimpleDateTypeAdapter private constructor() : DateTypeAdapter() {
    /**
     * The US locale keeps month and digit handling fixed regardless of the device locale, e.g.
     * "03-15-2024".
     */
    public override val dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.US)
}
