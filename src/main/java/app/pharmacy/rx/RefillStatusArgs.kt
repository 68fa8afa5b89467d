package app.pharmacy.rx

import android.os.Bundle
import com.eldenex.core.refill.RefillStatus

/**
 * Wraps a Bundle of arguments for the refill status screen.
 * The refill status is required but not stored.
 */
class RefillStatusArgs(
    refillStatus: RefillStatus,
    val arguments: Bundle
)
