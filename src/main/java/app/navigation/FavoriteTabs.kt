package app.navigation

/**
 * Holds the favorite tab type.
 */
class FavoriteTabs {
    /**
     * FAVORITE is the only tab value.
     */
    enum class FavoriteTab { FAVORITE }
}
