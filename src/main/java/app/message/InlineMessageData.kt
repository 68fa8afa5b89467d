package app.message

import app.ui2.AlertType
import java.io.Serializable

/**
 * Serializing this also serializes the AlertType, so that type must itself be serializable.
 */
data class InlineMessageData(
    val inlineMessageType: AlertType,
    val message: String
) : Serializable
