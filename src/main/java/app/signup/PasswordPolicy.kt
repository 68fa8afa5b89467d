/*
 * Holds shared password length and digit patterns plus a comma-grouping number format.
 */
package app.signup

import java.text.DecimalFormat
import java.util.regex.Pattern

object PasswordPolicy {
    val passwordLengthPolicy: Pattern = Pattern.compile(".{8,15}")
    val passwordContentPolicy: Pattern = Pattern.compile(".*[0-9].*")
    val groupingFormat = DecimalFormat("#,###,###")
}
