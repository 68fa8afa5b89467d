/*
 * Describes an alert or progress message: type fixed at construction, remaining fields mutable.
 */
package app.core

class MessageState(
    val type: MessageState.MessageType
) {
    var dismissible: Boolean = false
    var iconRes: Int = 0
    var message: String? = ""
    var progress: Int = 0
    var title: String? = null

    enum class MessageType {
        ALERT,
        PROGRESS,
    }
}
