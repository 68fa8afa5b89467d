package app.passwordreset

import ek.b_2

/**
 * Only elevated is nullable; standard must always be present.
 */
data class Expiration(
        @b_2("elevated") val elevated : String?,
        @b_2("standard") val standard : String)
