/*
 * Alert type plus message; serializing works only if AlertType is serializable too.
 */
package app.message

import app.ui2.AlertType
import java.io.Serializable

data class CardStatus(
    val type: AlertType,
    val message: String
) : Serializable
