package com.eldenex.entity.request

import ek.b_2

/**
 * A reminderId of 0L marks an unset id; callers must assign the real one.
 */
data class TDeleteReminderRequest(
    @JvmField @b_2("serviceToken") var serviceToken: String? = null,
    @JvmField @b_2("reminderId") var reminderId: Long = 0L
)
