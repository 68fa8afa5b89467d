package app.billing

object PlaceholderComposables {
    init {
        g2.b_2.a
    }

    /** Composable lambda for an empty placeholder content block. */
    @JvmField
    val PlaceholderLambda = g2.a_2(732122376, { _: g1.s_2, composer: y1.k_2, changed: Int ->
        if ((changed and 0x51) != 0x10 || !composer.u()) {
        } else {
            composer.y()
        }
    }, false)
}
