package badge

/** Keeps the count shown on a navigation badge (the badge kind of MultiActionInteractor). */
interface BadgeRepository {
    fun updateBadgeCount(count: Int)
}
