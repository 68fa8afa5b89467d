/*
 * Contract for converting a size between dp and sp in either direction.
 */
package app.fontscale

interface ScaleConverter {
    fun toSp(dp: Float): Float
    fun toDp(sp: Float): Float
}
