package com.eldenex.core.utils

import java.util.regex.Pattern

object ValidationUtils {
    /** True when the whole [text] matches [regex]. */
    fun matches(text: String, regex: String): Boolean = Pattern.matches(regex, text)
}
