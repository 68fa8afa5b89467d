/*
 * One points entry with capture and expiration dates, points as integer.
 */
package rewards.history

import java.util.Date

data class PointsTransaction(val points: Int, val capture: Date, val expirationDate: Date)
