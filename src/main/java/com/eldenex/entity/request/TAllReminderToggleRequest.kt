package com.eldenex.entity.request

import ek.b_2

/**
 * Toggles every reminder at once; enable defaults to false, so omitting it disables.
 */
data class TAllReminderToggleRequest(
    @JvmField @b_2("serviceToken") var serviceToken: String? = null,
    @JvmField @b_2("enable") var enable: Boolean = false
)
