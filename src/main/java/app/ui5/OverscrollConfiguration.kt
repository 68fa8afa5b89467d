/*
 * Holds a fixed glow color and an all-zero draw padding, with equals, hashCode and toString built
 * from those two fields.
 */
package app.ui5

class OverscrollConfiguration {
    val glowColor: Long = c3.e_2.c(4284900966L)
    val drawPadding: g1.m0_2

    init {
        val f = 0f
        this.drawPadding = g1.n0_2(f, f, f, f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (OverscrollConfiguration::class.java != other?.javaClass) {
            return false
        }
        val that = other as OverscrollConfiguration
        // Colors are compared through s2.e0_2.c rather than with ==, while padding uses its own
        // equals. Only an object of exactly this class can be equal.
        if (!s2.e0_2.c(this.glowColor, that.glowColor)) {
            return false
        }
        if (this.drawPadding != that.drawPadding) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val colorHash = this.glowColor.hashCode() * 31
        return this.drawPadding.hashCode() + colorHash
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=" + s2.e0_2.i(this.glowColor) + ", drawPadding=" + this.drawPadding + ')'
    }
}
