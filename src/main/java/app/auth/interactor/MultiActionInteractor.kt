/*
 * Wraps one of three repositories behind a single Mapper. The constructor used records a Kind, and
 * map casts the stored target back to that type and makes its one call.
 */
package app.auth.interactor

import account.auth.AuthIntent
import app.remote.AppSessionManager
import badge.BadgeRepository
import core.usecase.Mapper
import refill.RefillService

// One interactor type shared by three repositories; [kind] selects which call is made.
public class MultiActionInteractor private constructor(
    private val kind: Kind,
    private val target: Any,
) : Mapper<Any, Any?> {

    /**
     * Each public constructor pairs a repository type with its Kind, so the casts in map always
     * match the stored target.
     */
    public constructor(repository : AppSessionManager) : this(Kind.SetCartState, repository)
    public constructor(repository : RefillService) : this(Kind.RefillStream, repository)
    public constructor(badgeRepository : BadgeRepository) : this(Kind.BadgeCount, badgeRepository)

    private enum class Kind { SetCartState, RefillStream, BadgeCount }

    override public fun map(params: Any): Any? = when (kind) {
        Kind.SetCartState -> {
            (target as AppSessionManager).setCartState(params as AuthIntent)
            Unit
        }
        // Ignores params and returns whatever observeRefills yields. The other two kinds return
        // Unit.
        Kind.RefillStream -> (target as RefillService).observeRefills()
        Kind.BadgeCount -> {
            (target as BadgeRepository).updateBadgeCount((params as Number).toInt())
            Unit
        }
    }
}
