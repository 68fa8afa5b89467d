package badge

/**
 * Keeps the count shown on the app's badge.
 */
interface BadgeRepository {
    fun updateBadgeCount(count: Int)
}
