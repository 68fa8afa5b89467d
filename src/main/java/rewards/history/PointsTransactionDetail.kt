/*
 * One points history line: amount, description and capture date.
 */
package rewards.history

import java.util.Date

data class PointsTransactionDetail(val points: Int, val description: String, val captureDate: Date)
