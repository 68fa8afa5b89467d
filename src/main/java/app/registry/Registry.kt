package app.registry

object Registry {
    /**
     * Shared process-wide instance, typed to Placeholder entries.
     */
    val holders = sy.b_2<Placeholder>()

    /**
     * Same object as holders, exposed with a star-projected type.
     */
    val holdersAlias: sy.b_2<*> = holders
}
